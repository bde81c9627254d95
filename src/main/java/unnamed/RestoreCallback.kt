/*
 * Restores the app's state from the server: asks for the saved progress with the client's token,
 * keeps it in result, clears pending_restore and tells the controller. A failed attempt is tried
 * again on the handler after 2 s, 4 s and so on, up to 64 s between attempts.
 */
package unnamed

import android.os.Handler
import io.reactivex.schedulers.Schedulers

internal class RestoreCallback(
    private val result: ResultHolder,
    private val handler: Handler,
    private val controller: StateController,
    var attempt: Int
) : Runnable {
    override fun run() {
        val api = controller.stateApi
        api.authManager.fetchAuthorizationToken { token ->
            token.onSuccess {
                api.networkClient.restoreState(it, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        result.progress = response.result?.progress
                        handler.post {
                            controller.restoreStore.prefs.edit().putBoolean("pending_restore", false).apply()
                            controller.updates.onNext(Unit)
                        }
                    }, { retry() })
            }.onFailure { retry() }
        }
    }

    private fun retry() {
        val delay = minOf(1000L shl attempt, 64_000L)
        attempt++
        handler.postDelayed(this, delay)
    }
}
