/*
 * Splash-screen timing values as doubles defaulting to 0.0, plus a forced flag defaulting to
 * false.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class SplashscreenContext {

    @SerializedName("exact_time")
    var time: Double = 0.0

    @SerializedName("timeout")
    var timeout: Double = 0.0

    @SerializedName("min_time")
    var minTime: Double = 0.0

    @SerializedName("max_time")
    var maxTime: Double = 0.0

    @SerializedName("is_forced")
    var isForced: Boolean = false
}
