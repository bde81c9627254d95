/*
 * The hub's cached state (file sdk.hub.prefs), dropped on a sandbox switch and when another user's
 * client replaces this one.
 */
package unnamed

import android.content.Context

internal class HubClient(context: Context) {
    private val prefs = context.getSharedPreferences("sdk.hub.prefs", Context.MODE_PRIVATE)

    fun reset() {
        prefs.edit().clear().apply()
    }
}
