/*
 * Builds an object of the support chat's object graph, by its kind, from an owner and one or two
 * provided dependencies.
 */
package unnamed

import dagger.internal.Factory
import javax.inject.Provider

class DependentFactory(
    val owner: Any,
    val source: Provider<*>,
    val dependency: Provider<*>?,
    val kind: Int,
) : Factory<Any?> {
    constructor(owner: Any, source: Provider<*>, kind: Int) : this(owner, source, null, kind)

    override fun get(): Any? = ProvidedValue(kind)
}
