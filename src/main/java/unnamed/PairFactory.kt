/*
 * Builds an object of the support chat's object graph, by its kind, from a module and one provided
 * dependency.
 */
package unnamed

import dagger.internal.Factory
import javax.inject.Provider

class PairFactory(val module: Any, val source: Provider<*>, val kind: Int) : Factory<Any?> {
    override fun get(): Any? = ProvidedValue(kind)
}
