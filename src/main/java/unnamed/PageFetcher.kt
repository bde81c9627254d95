/*
 * Loads the pages of a list: state holds the list's state, pageReducer folds each loaded page
 * into it, and stateSource gives the state to its readers.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

interface PageFetcher {
    val state: MutableStateFlow<PageState>
    val pageReducer: PageReducer
    val stateSource: PageStateSource
}
