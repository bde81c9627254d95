/*
 * Wraps a value in a provider that hands it out; no value gives no provider.
 */
package unnamed

import dagger.internal.InstanceFactory

object CoreUtils {
    fun holderOf(value: Any?): Any? = value?.let { InstanceFactory.create(it) }
}
