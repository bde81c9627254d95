/*
 * Builds an object of the support chat's object graph, by its kind, from a feature module.
 */
package unnamed

import dagger.internal.Factory

class ModuleFactory(val module: FeatureModule, val kind: Int) : Factory<Any?> {
    override fun get(): Any? = ProvidedValue(kind)
}
