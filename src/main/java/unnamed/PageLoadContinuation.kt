/*
 * Runs one page load sized by the state's loadSize and writes the outcome into the shared state
 * flow. Compare-and-set retry loops keep a concurrent update from being overwritten. A
 * SuccessOutcome passes its page's items and next, with the current state, to
 * pageReducer.applyPage. A FailureOutcome sets loadState to FAILED and recomputes loadType through
 * pageReducer.nextLoadType.
 */
package unnamed

// Loads a page and folds it into the state; on failure the state is marked as failed.
internal suspend fun PageFetcher.loadPage() {
    val stateFlow = state
    val reducer = pageReducer
    val loadSize = (stateSource.state.value as PageState).loadSize
    val pageResult = (reducer.pageLoader as PageLoader).load(loadSize)

    when (pageResult) {
        is SuccessOutcome -> {
            while (true) {
                val currentState = stateFlow.value
                val page = pageResult.value as LoadedPage
                val updatedState = pageReducer.applyPage(page.items, currentState, page.next)
                // On a lost race the state is read again and applyPage runs on the newer value.
                if (stateFlow.compareAndSet(currentState, updatedState)) {
                    return
                }
            }
        }

        is FailureOutcome -> {
            var currentState: PageState
            do {
                currentState = stateFlow.value
                val loadType = currentState.loadType
                val failed = LoadState.FAILED
            } while (
                !stateFlow.compareAndSet(
                    currentState,
                    currentState.copy(loadType = reducer.nextLoadType(loadType, failed, currentState.items), loadState = failed),
                )
            )
        }
    }
}
