/*
 * Records install-wide facts in preferences and reads app metadata. Construction stores the app
 * version and the current time only when no earlier value exists, so both keep the values from the
 * first run. The getters then read the stored launch time. Orientation is derived from the
 * launcher activity's manifest setting.
 */
package com.talvotix.sdk.model.config

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.core.content.edit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.FileUtils
import unnamed.SharedPrefsUtils
import unnamed.SharedPrefsSpec

internal class Application(
    private val context: Context,
    private val storage: SharedPrefsSpec,
    val name: String
) {
    val version = FileUtils.versionName(context)

    private val dateFormatter by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.US) }

    init {
        val storedVersion = storage.prefs.getString(FIRST_VERSION_KEY, "")
        if (storedVersion.isNullOrEmpty()) {
            SharedPrefsUtils.put(storage.prefs, FIRST_VERSION_KEY, version)
        }

        // Zero is treated as unset, which matches the fallback used by the getters.
        if (storage.prefs.getLong(FIRST_LAUNCH_KEY, 0) == 0L) {
            val currentTimeInMillis = Calendar.getInstance().timeInMillis
            storage.prefs.edit {
                putLong(FIRST_LAUNCH_KEY, currentTimeInMillis)
            }
        }
    }

    fun getFirstLaunchInSeconds(): Long {
        // If nothing was stored, the current time is used; the result is truncated to whole
        // seconds, so 5999 ms gives 5.
        val firstLaunch = if (storage.prefs.getLong(FIRST_LAUNCH_KEY, 0) == 0L)
            System.currentTimeMillis() else storage.prefs.getLong(FIRST_LAUNCH_KEY, 0)
        return firstLaunch / 1000
    }

    fun getFirstLaunchDate(): String {
        val firstLaunch = if (storage.prefs.getLong(FIRST_LAUNCH_KEY, 0) == 0L)
            System.currentTimeMillis() else storage.prefs.getLong(FIRST_LAUNCH_KEY, 0)
        // Formats as yyyy-MM-dd in the device's default time zone, using US locale digits.
        return dateFormatter.format(firstLaunch)
    }

    fun getSupportedOrientation(): Orientation {
        // Without a launch intent there is no launcher activity, which yields UNKNOWN.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val launchableActivities = if (intent == null) emptyList()
        else context.packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo }

        val orientations = launchableActivities.map { it.screenOrientation }

        // Only the first resolved activity's setting decides the result.
        val firstOrientation = orientations.firstOrNull()
            ?: return Orientation.UNKNOWN

        // Any value that is neither a portrait nor a landscape variant, such as unspecified or
        // full sensor, maps to BOTH.
        return when (firstOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
                -> Orientation.PORTRAIT

            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE,
                -> Orientation.LANDSCAPE

            else -> Orientation.BOTH
        }
    }

    companion object {
        private const val FIRST_VERSION_KEY = "first_version"
        private const val FIRST_LAUNCH_KEY = "first_launch"
    }
}
