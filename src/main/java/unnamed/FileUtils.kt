/*
 * Facts about the installed app and the screen that the SDK reports: the app's version name and
 * the display's density in dots per inch.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

object FileUtils {

    /**
     * The version name from the app's package info, or an empty string when the package manager
     * has none.
     */
    @JvmStatic
    fun versionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (_: PackageManager.NameNotFoundException) {
        ""
    }

    @JvmStatic
    fun densityDpi(context: Context): Int = context.resources.displayMetrics.densityDpi
}
