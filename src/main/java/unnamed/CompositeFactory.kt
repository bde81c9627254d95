/*
 * Builds an object of the support chat's object graph, by its kind, from six provided dependencies.
 */
package unnamed

import dagger.internal.Factory
import javax.inject.Provider

class CompositeFactory(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val fourth: Provider<*>,
    val fifth: PairFactory,
    val sixth: PairFactory,
    val kind: Int,
) : Factory<Any?> {
    override fun get(): Any? = ProvidedValue(kind)
}
