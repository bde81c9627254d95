/*
 * The session timer's preferences: the session's start time, its elapsed time and its id.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class TimerHolder(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("sdk.session.prefs", Context.MODE_PRIVATE)

    val startTime: Long
        get() = prefs.getLong("session_start_time", 0L)

    fun saveStartTime(time: Long) {
        prefs.edit().putLong("session_start_time", time).apply()
    }

    fun saveElapsedTime(time: Long) {
        prefs.edit().putLong("session_elapsed_time", time).apply()
    }
}
