/*
 * Runs one page load sized by the state's l and writes the outcome into the shared state flow.
 * Compare-and-set retry loops keep a concurrent update from being overwritten. A SuccessOutcome
 * passes its page's a and b, with the current state, to pageReducer.applyPage. A FailureOutcome
 * sets n to FAILED and recomputes g through pageReducer.nextLoadType.
 */
package unnamed

// Loads a page and folds it into the state; on failure the state is marked as failed.
internal suspend fun PageFetcher.loadPage() {
    val stateFlow = state
    val reducer = pageReducer
    val loadSize = (stateSource.state.value as t51).l
    val pageResult = (reducer.pageLoader as my0).v(loadSize)

    when (pageResult) {
        is SuccessOutcome -> {
            while (true) {
                val currentState = stateFlow.value
                val page = pageResult.value as q61
                val updatedState = pageReducer.applyPage(page.a, currentState, page.b)
                // On a lost race the state is read again and applyPage runs on the newer value.
                if (stateFlow.compareAndSet(currentState, updatedState)) {
                    return
                }
            }
        }

        is FailureOutcome -> {
            var currentState: t51
            do {
                currentState = stateFlow.value
                val loadType = currentState.g
                val failed = LoadState.FAILED
            } while (
                !stateFlow.compareAndSet(
                    currentState,
                    currentState.copy(g = reducer.nextLoadType(loadType, failed, currentState.a), n = failed),
                )
            )
        }
    }
}
