/*
 * Carries language, country, launch date, launch time as a number, a new-user flag and orientation
 * as one immutable value.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as JsonKey

data class SegmentationParams(
    @JsonKey("lang") val lang: String,
    @JsonKey("country") val country: String,
    @JsonKey("launchDate") val launchDate: String,
    @JsonKey("launchAt") val launchAt: Long,
    @JsonKey("newUser") val newUser: Boolean,
    @JsonKey("orientation") val orientation: String,
)
