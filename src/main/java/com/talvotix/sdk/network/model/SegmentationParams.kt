/*
 * Carries language, country, launch date, launch time as a number, a new-user flag and orientation
 * as one immutable value.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

data class SegmentationParams(
    @SerializedName("lang") val lang: String,
    @SerializedName("country") val country: String,
    @SerializedName("launchDate") val launchDate: String,
    @SerializedName("launchAt") val launchAt: Long,
    @SerializedName("newUser") val newUser: Boolean,
    @SerializedName("orientation") val orientation: String,
)
