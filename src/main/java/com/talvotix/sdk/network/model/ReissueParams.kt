/*
 * Carries the SDK version as its only value, which must not be null.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

data class ReissueParams(
    @SerializedName("sdkVersion")
    val sdkVersion: String
)
