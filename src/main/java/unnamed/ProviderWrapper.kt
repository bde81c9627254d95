/*
 * Hands out what another provider of the support chat's object graph provides.
 */
package unnamed

import dagger.internal.Factory
import javax.inject.Provider

class ProviderWrapper(val source: Provider<*>) : Factory<Any?> {
    override fun get(): Any? = source.get()
}
