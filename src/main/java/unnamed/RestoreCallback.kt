/*
 * Restores the app's state from the server: asks for the saved progress with the client's token,
 * keeps it in result, hands the state to the controller's restored stream, clears pending_restore
 * and tells the controller. A failed attempt is tried again on the handler with
 * PurchaseValidationCallback's back-off: 2 s, 4 s and so on, up to 64 s between attempts.
 */
package unnamed

import android.os.Handler
import com.talvotix.sdk.state.model.ApplicationState
import io.reactivex.schedulers.Schedulers

internal class RestoreCallback(
    private val result: ResultHolder,
    private val handler: Handler,
    private val controller: StateController,
    @JvmField var attempt: Int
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
                            result.progress?.let { progress -> JsonUtils.fromJson(ApplicationState::class.java, progress) }
                                ?.let { state -> controller.restored.onNext(state) }
                            controller.restoreStore.prefs.edit().putBoolean("pending_restore", false).apply()
                            controller.updates.onNext(Unit)
                        }
                    }, { retry(it) })
            }.onFailure { retry(it) }
        }
    }

    private fun retry(error: Throwable) {
        ErrorLogger.log("Failed to restore state.", error)
        PurchaseValidationCallback(this, handler, null, 1).invoke(error)
    }
}
