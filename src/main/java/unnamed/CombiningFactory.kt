/*
 * Builds an object of the support chat's object graph, by its kind, from three provided
 * dependencies.
 */
package unnamed

import dagger.internal.Factory
import javax.inject.Provider

class CombiningFactory(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val kind: Int,
) : Factory<Any?> {
    override fun get(): Any? = ProvidedValue(kind)
}
