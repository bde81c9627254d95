/*
 * The counters' preferences: a count is stored under "<name>_<scope key>", so a scope's counts
 * can be dropped together.
 */
package unnamed

import android.content.Context

class PreferenceWriter(context: Context, name: String) : PrefsHolder(context, name) {
    fun buildKey(name: String, key: String): String = name + "_" + key

    /**
     * Drops every count stored under the scope key.
     */
    fun remove(key: String) {
        val editor = prefs.edit()
        prefs.all.keys.filter { it.endsWith("_$key") }.forEach { editor.remove(it) }
        editor.apply()
    }
}
