/*
 * Runs one page load sized by the state's l and writes the outcome into the shared state flow j.
 * Compare-and-set retry loops keep a concurrent update from being overwritten. A SuccessOutcome
 * passes its page's a and b, with the current state, to c.G. A FailureOutcome sets n to FAILED and
 * recomputes g through c.e.
 */
package unnamed

// Loads a page and folds it into the state; on failure the state is marked as failed.
internal suspend fun PageFetcher.loadPage() {
    val stateFlow = j
    val reducer = c
    val loadSize = (k.a.value as t51).l
    val pageResult = (reducer.b as my0).v(loadSize)

    when (pageResult) {
        is SuccessOutcome -> {
            while (true) {
                val currentState = stateFlow.value
                val page = pageResult.value as q61
                val updatedState = c.G(page.a, currentState, page.b)
                // On a lost race the state is read again and G is recomputed from the newer value.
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
                    currentState.copy(g = reducer.e(loadType, failed, currentState.a), n = failed),
                )
            )
        }
    }
}
