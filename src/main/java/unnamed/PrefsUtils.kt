/*
 * Writes to shared preferences.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

object PrefsUtils {

    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit { putString(key, value) }
    }
}
