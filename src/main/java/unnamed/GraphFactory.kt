/*
 * Builds an object of the support chat's object graph, by its kind, from eight provided
 * dependencies.
 */
package unnamed

import dagger.internal.Factory
import javax.inject.Provider

class GraphFactory(
    val networkObserver: Provider<*>,
    val dispatchers: Provider<*>,
    val factory: PairFactory,
    val dispatchedModule: Provider<*>,
    val module: Provider<*>,
    val assembledFeature: Provider<*>,
    val featureModule: Provider<*>,
    val combined: Provider<*>,
) : Factory<Any?> {
    override fun get(): Any? = ProvidedValue(0)
}
