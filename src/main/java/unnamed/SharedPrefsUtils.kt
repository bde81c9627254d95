/*
 * Writes one string preference; a null value is stored as null, which reads back as the default.
 */
package unnamed

import android.content.SharedPreferences

object SharedPrefsUtils {
    @JvmStatic
    fun put(prefs: SharedPreferences, key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
