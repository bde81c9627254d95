/*
 * Reports device facts for the SDK: a name combining form factor and density bucket, the Android
 * SDK level, and the app's version code. Each property is a getter that reads resources or the
 * package manager on every access, so no value is cached.
 */
package com.talvotix.sdk.model.config

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics

import com.xten.ufl.R

import java.util.Locale

import unnamed.FileUtils

internal class Device(private val context: Context) {
    fun getName(): String {
        // Example: a phone with densityDpi 480 gives "phone-xxhdpi".
        return type + "-" + density
    }

    val version: String
        get() = Build.VERSION.SDK_INT.toString()

    val buildNumber: String?
        get() {
            val packageManager = context.packageManager
            val packageName = context.packageName
            val info = packageManager.getPackageInfoCompat(packageName) ?: return null

            // Any failure while reading the version code also yields null instead of throwing.
            return try {
                info.longVersionCode.toString()
            } catch (_: Exception) {
                null
            }
        }

    private val type: String
        get() {
            return if (context.resources.getBoolean(R.bool.isTablet)) {
                "tablet"
            } else {
                "phone"
            }
        }
    private val ratio: String
        get() {
            val displayMetrics = context.resources.displayMetrics
            val ratio: Float =
                displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels.toFloat()
            return String.format(Locale.US, "%.3f", ratio)
        }
    private val density: String
        get() {
            // Thresholds are checked from the highest down, so each bucket covers a range: 420 dpi
            // is xhdpi and 120 dpi is ldpi.
            if (FileUtils.densityDpi(context) >= DisplayMetrics.DENSITY_XXXHIGH) {
                return "xxxhdpi"
            } else if (FileUtils.densityDpi(context) >= DisplayMetrics.DENSITY_XXHIGH) {
                return "xxhdpi"
            } else if (FileUtils.densityDpi(context) >= DisplayMetrics.DENSITY_XHIGH) {
                return "xhdpi"
            } else if (FileUtils.densityDpi(context) >= DisplayMetrics.DENSITY_HIGH) {
                return "hdpi"
            } else if (FileUtils.densityDpi(context) >= DisplayMetrics.DENSITY_MEDIUM) {
                return "mdpi"
            } else {
                return "ldpi"
            }
        }

    private fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo? = try {
        // Android 13 and later use the flags-object overload; older levels use the deprecated int
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)
        }
    } catch (_: Exception) {
        null
    }
}
