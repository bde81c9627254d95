/*
 * The SDK's general preferences, as the classes that only read and write them see them.
 */
package unnamed

import android.content.SharedPreferences

interface PreferenceStorage {
    val preferences: SharedPreferences
}
