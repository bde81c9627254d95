/*
 * Carries the SDK version as its only value, which must not be null.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as lf5

data class ReissueParams(
    @lf5("sdkVersion")
    val sdkVersion: String
)
