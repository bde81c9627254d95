/*
 * Folds loaded pages into a list's state: b loads the pages (a PageLoader), G makes the state that
 * follows a loaded page, and e the load type that follows a load state.
 */
package unnamed

interface PageReducer {
    val b: Any?

    fun G(items: Any?, state: PageState, next: Any?): PageState

    fun e(loadType: Any?, loadState: LoadState, items: Any?): Any?
}
