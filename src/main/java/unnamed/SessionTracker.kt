/*
 * Tells whether the client's session has started; startedEvents fires when it does.
 */
package unnamed

import android.content.Context
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient

internal class SessionTracker(
    val context: Context,
    val httpClient: OkHttpClient,
    val preferences: SharedPrefsSpec
) {
    var started = false

    val startedEvents: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
}
