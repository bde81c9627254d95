package com.talvotix.sdk.analytics.events

import com.google.gson.annotations.SerializedName

/**
 * Session event with
 * 1) start session time,
 * 2) end session time,
 * 3) session id -- string,
 * 4) session number
 */
data class StartEndSessionEvent(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("sessionNumber") val sessionNumber: Int,
    @SerializedName("opening_timestamp") val openTimestamp: Double,
    @SerializedName("closing_timestamp") val closeTimestamp: Double,
    @SerializedName("original_app_version") val originalAppVersion: String?,
    @SerializedName("isBasicIntegration") val isBasicIntegration : Boolean?

) : EventModel
