/*
 * The view model of a support chat session: the session and its client, the screen's state, and
 * the flows it follows (connectivity, a sequence of updates, the lock screen, the app's first run).
 * SessionCoroutine builds the blocks it launches.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SessionViewModel {
    val session: ChatSession
    val uiState: StateFlow<UiState>
    val internetAvailability: Connectivity
    val sequence: Flow<Any?>
    val lockScreen: LockScreen
    val appState: AppState
    val cancelRequests: SendChannel<Any>

    suspend fun refresh(force: Boolean)

    fun reportError(error: SessionError)

    interface ChatSession {
        val events: Flow<Any?>
        val client: Client
    }

    interface Client {
        fun stateFlow(): Flow<Any?>

        suspend fun reload()
    }

    interface Connectivity {
        val flow: Flow<Any?>
    }

    interface LockScreen {
        val isLockScreenOpen: Flow<Any?>
    }

    interface AppState {
        val isFirstAppRun: Flow<Any?>
    }

    interface UiState {
        val status: SessionStatus
        val error: Failure?
    }

    interface Failure {
        val message: String?
        val messages: List<FailureMessage>
    }

    interface FailureMessage {
        val type: Any?
    }
}
