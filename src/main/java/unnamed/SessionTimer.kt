/*
 * Times the current session: its start and elapsed time are kept in storage, and a tick
 * subscription updates them while the app is in the foreground.
 */
package unnamed

import android.content.Context
import io.reactivex.disposables.Disposable

class SessionTimer(context: Context) {
    val storage = lazy { TimerHolder(context) }

    var subscription: Disposable? = null
}
