/*
 * Small device and file helpers of the SDK: time in seconds, screen density, the app's version
 * name, and whole-file writes.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import java.io.File

object FileUtils {
    @JvmStatic
    fun currentTimestamp(): Double = System.currentTimeMillis() / 1000.0

    @JvmStatic
    fun densityDpi(context: Context): Int = context.resources.displayMetrics.densityDpi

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
    fun writeText(file: File, text: String) = file.writeText(text)

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
}
