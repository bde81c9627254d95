/*
 * Returns a suspend block chosen by index for a SessionViewModel. Most indices pass a
 * SessionLambda, numbered separately from index, to one of the view model's flows. Index 1
 * refreshes and reports a failure, index 7 and any unknown index reload the client, and index 8
 * sends a cancel request.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Builds one of the suspend blocks that SessionViewModel launches; [index] picks the block.
fun SessionCoroutine(viewModel: SessionViewModel, index: Int): suspend CoroutineScope.() -> Unit = {
    when (index) {
        0 -> viewModel.session.events.collect(SessionLambda(viewModel, 0))
        1 -> {
            viewModel.refresh(false)
            // After refresh(false), a FAILED status with a non-null error is turned into a
            // SessionError; first() needs error.messages to be non-empty.
            if (viewModel.uiState.value.status == SessionStatus.FAILED) {
                val sessionError = viewModel.uiState.value.error
                if (sessionError != null) {
                    val error = SessionError(
                        sessionError.message,
                        sessionError.messages.first().type,
                    )
                    viewModel.reportError(error)
                }
            }
        }
        2 -> viewModel.session.client.stateFlow().collect(SessionLambda(viewModel, 1))
        3 -> viewModel.internetAvailability.flow.collect(SessionLambda(viewModel, 2))
        4 -> viewModel.sequence.collect(ForwardingCollector(SessionLambda(viewModel, 3), 1))
        5 -> viewModel.lockScreen.isLockScreenOpen.collect(SessionLambda(viewModel, 4))
        6 -> viewModel.appState.isFirstAppRun.collect(SessionLambda(viewModel, 5))
        7 -> viewModel.session.client.reload()
        8 -> viewModel.cancelRequests.send(CancelRequest)
        else -> viewModel.session.client.reload()
    }
}
