/*
 * Loads one page of a list, of the given size.
 */
package unnamed

interface PageLoader {
    suspend fun load(loadSize: Int): Outcome
}
