/*
 * Loads one page of a list, of the given size.
 */
package unnamed

interface my0 {
    suspend fun v(loadSize: Int): Outcome
}
