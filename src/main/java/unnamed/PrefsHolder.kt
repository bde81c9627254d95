/*
 * A preferences file of the SDK, by name, with the context that opens it; a restored state is
 * written over the file (found with findFile) and prefs is opened again.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.io.File

open class PrefsHolder(@JvmField val context: Context, @JvmField val name: String) {
    @JvmField
    var prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    companion object {
        /**
         * The file behind the holder's preferences, or null while none has been written.
         */
        @JvmStatic
        fun findFile(holder: PrefsHolder): File? =
            File(File(holder.context.dataDir, "shared_prefs"), holder.name + ".xml").takeIf { it.isFile }
    }
}
