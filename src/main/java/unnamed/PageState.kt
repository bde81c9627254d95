/*
 * The state of a paged list: its items, the load type, the page size to load (loadSize) and the
 * state of the last load.
 */
package unnamed

data class PageState(val items: Any?, val loadType: Any?, val loadSize: Int, val loadState: LoadState)
