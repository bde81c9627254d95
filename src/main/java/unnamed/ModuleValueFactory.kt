/*
 * Builds an object of the support chat's object graph, by its kind, from the messaging module.
 */
package unnamed

import dagger.internal.Factory

class ModuleValueFactory(val module: MessagingModule, val kind: Int) : Factory<Any?> {
    override fun get(): Any? = ProvidedValue(kind)
}
