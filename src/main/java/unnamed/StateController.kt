/*
 * Saves the app's state at the server and restores it from there; updates fires after a restore,
 * so the client reloads its context.
 */
package unnamed

import com.talvotix.sdk.model.config.Device
import com.talvotix.sdk.network.AuthorizationManager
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

    fun execute(callback: Runnable) {
        callback.run()
    }
}
