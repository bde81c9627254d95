/*
 * Reads a bundled asset as UTF-8 text; a missing asset gives null.
 */
package unnamed

import android.content.res.AssetManager
import java.io.IOException

object AssetUtils {
    @JvmStatic
    fun readAsset(assets: AssetManager, name: String): String? = try {
        assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}
