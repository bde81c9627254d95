/*
 * Saves the app's state at the server and restores it from there; restored brings a restored
 * state to the client, and updates fires after a restore, so the client reloads its context.
 */
package unnamed

import com.talvotix.sdk.model.config.Device
import com.talvotix.sdk.network.AuthorizationManager
import com.talvotix.sdk.state.model.ApplicationState
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

internal class StateController(
    val stateApi: StateApi,
    val authorizationManager: AuthorizationManager,
    val configProvider: ConfigProvider,
    val analyticsTracker: AnalyticsTracker,
    val analyticsProvider: EventCounterManager,
    val preferences: SharedPrefsSpec,
    val deviceInfo: Device,
    val restoreStore: SessionStore
) {
    val updates: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Each state restored from the server, for the client to apply.
     */
    val restored: PublishSubject<ApplicationState> = PublishSubject.create()

    fun execute(callback: Runnable) {
        callback.run()
    }

    /**
     * Saves the app's state at the server: the texts of the general and the counters preferences
     * files.
     */
    fun saveProgress() {
        val counters = analyticsProvider.activeCounter.store as PrefsHolder
        val state = ApplicationState(
            null,
            PrefsHolder.findFile(preferences)?.readText(),
            PrefsHolder.findFile(counters)?.readText()
        )
        authorizationManager.fetchAuthorizationToken { token ->
            token.onSuccess {
                stateApi.networkClient.saveState(it, JsonUtils.toJson(state), null)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { error -> ErrorLogger.log("Failed to save state.", error) })
            }.onFailure { ErrorLogger.log("Failed to fetch authorization token.", it) }
        }
    }
}
