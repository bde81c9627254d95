/*
 * Builds an object of the support chat's object graph, by its kind, from a provided object and a
 * provided instance.
 */
package unnamed

import dagger.internal.Factory
import javax.inject.Provider

class LinkedFactory(val source: Provider<*>, val instance: Provider<*>, val kind: Int) :
    Factory<Any?> {
    override fun get(): Any? = ProvidedValue(kind)
}
