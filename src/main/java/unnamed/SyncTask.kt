/*
 * Marks that the client's state changed (a purchase upgraded the in-app status), so the next
 * state save carries it.
 */
package unnamed

import android.content.Context

internal class SyncTask(val context: Context) {
    fun run() {
        SharedPrefsSpec(context).prefs.edit().putBoolean("state_changed", true).apply()
    }
}
