/*
 * A preferences file of purchase records.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

internal class PurchaseStore(context: Context, name: String) {
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(name, 0)

    /**
     * apply empties the in-memory preferences at once and writes to disk in the background.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }
}
