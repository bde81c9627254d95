/*
 * Refuses a call made in a state that does not allow it.
 */
package unnamed

object PreconditionUtils {
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
