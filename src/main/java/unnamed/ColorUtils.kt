/*
 * Compares Compose color longs.
 */
package unnamed

object ColorUtils {
    fun equal(first: Long, second: Long): Boolean = first == second
}
