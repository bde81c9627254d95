package com.talvotix.sdk.analytics.events

import com.google.gson.annotations.SerializedName as lf5

/**
 * Session event with
 * 1) start session time,
 * 2) end session time,
 * 3) session id -- string,
 * 4) session number
 */
data class StartEndSessionEvent(
    @lf5("session_id") val sessionId: String,
    @lf5("sessionNumber") val sessionNumber: Int,
    @lf5("opening_timestamp") val openTimestamp: Double,
    @lf5("closing_timestamp") val closeTimestamp: Double,
    @lf5("original_app_version") val originalAppVersion: String?,
    @lf5("isBasicIntegration") val isBasicIntegration : Boolean?

) : EventModel
