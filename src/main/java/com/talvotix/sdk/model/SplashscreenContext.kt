/*
 * Splash-screen timing values as doubles defaulting to 0.0, plus a forced flag defaulting to
 * false.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class SplashscreenContext {

    @lf5("exact_time")
    var time: Double = 0.0

    @lf5("timeout")
    var timeout: Double = 0.0

    @lf5("min_time")
    var minTime: Double = 0.0

    @lf5("max_time")
    var maxTime: Double = 0.0

    @lf5("is_forced")
    var isForced: Boolean = false
}
