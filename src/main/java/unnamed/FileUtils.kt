/*
 * Small device and file helpers of the SDK: time in seconds, screen density, the app's version
 * name, and whole-file writes.
 */
package unnamed

import android.content.Context
import java.io.File

object FileUtils {
    @JvmStatic
    fun currentTimestamp(): Double = System.currentTimeMillis() / 1000.0

    @JvmStatic
    fun densityDpi(context: Context): Int = context.resources.displayMetrics.densityDpi

    @JvmStatic
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)
}
