/*
 * The SDK's general preferences (file sdk.general.prefs): the auth token, the in-app status and
 * flags such as geo_ip and KEY_IS_SANDBOX.
 */
package unnamed

import android.content.Context

class SharedPrefsSpec(context: Context) : PrefsHolder(context, "sdk.general.prefs") {
    val authToken: String
        get() = prefs.getString("auth_token", "") ?: ""

    val inAppStatus: String
        get() = prefs.getString("in_app_status", "") ?: ""

    val countersVersion: Int
        get() = prefs.getInt("counters_version", 0)

    fun clear() {
        prefs.edit().clear().apply()
    }
}
