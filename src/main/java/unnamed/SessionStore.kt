/*
 * The SDK's local preferences (file sdk.local.prefs): the client id, the statuses moved from the
 * general preferences, and the state-restore flags.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class SessionStore(context: Context) {
    @JvmField
    var prefs: SharedPreferences = context.getSharedPreferences("sdk.local.prefs", 0)

    val clientId: String
        get() = prefs.getString("client_id", "") ?: ""

    val lastServerGeneratedDeviceId: String?
        get() = prefs.getString("lastServerGeneratedDeviceId", null)

    fun subscriptionStateValue(): String = prefs.getString("subscription_state", "") ?: ""

    fun clear() {
        prefs.edit().clear().apply()
    }
}
