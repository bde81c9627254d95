/*
 * Folds loaded pages into a list's state: pageLoader loads the pages (a PageLoader), applyPage
 * makes the state that follows a loaded page, and nextLoadType the load type that follows a load
 * state.
 */
package unnamed

interface PageReducer {
    val pageLoader: Any?

    fun applyPage(items: Any?, state: PageState, next: Any?): PageState

    fun nextLoadType(loadType: Any?, loadState: LoadState, items: Any?): Any?
}
