/*
 * The SDK's local preferences (file sdk.local.prefs): the client id, the statuses moved from the
 * general preferences, and the state-restore flags.
 */
package unnamed

import android.content.Context

class SessionStore(context: Context) : PrefsHolder(context, "sdk.local.prefs") {
    val clientId: String
        get() = prefs.getString("client_id", "") ?: ""

    val lastServerGeneratedDeviceId: String?
        get() = prefs.getString("lastServerGeneratedDeviceId", null)

    fun subscriptionStateValue(): String = prefs.getString("subscription_state", "") ?: ""

    fun clear() {
        prefs.edit().clear().apply()
    }
}
