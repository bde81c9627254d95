/*
 * Loads the pages of a list: j holds the list's state, c folds each loaded page into it, and k
 * gives the state to its readers.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

interface PageFetcher {
    val j: MutableStateFlow<PageState>
    val c: PageReducer
    val k: PageStateSource
}
