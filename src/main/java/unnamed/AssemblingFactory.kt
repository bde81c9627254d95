/*
 * Assembles the support chat's messaging from five provided dependencies.
 */
package unnamed

import dagger.internal.Factory
import javax.inject.Provider

class AssemblingFactory(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val fourth: Provider<*>,
    val fifth: Provider<*>,
    val kind: Int,
) : Factory<Any?> {
    override fun get(): Any? = MessagingInstance()
}
