package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName as lf5

/**
 * Simple analytics event with in-app status, subscription status and session number
 * The simple event should encapsulate:
 * 1) in app status
 * 2) subscription status
 * 3) the number of the current session  --> sessionNumber
 */
data class SimpleAnalyticsEvent(
    @lf5("subscriptionStatus") val subscriptionStatus: String, // subscription status
    @lf5("inAppStatus") val inAppStatus: String,
    @lf5("original_app_version") val originalAppVersion: String?,
    @lf5("sessionNumber") val sessionNumber: Int, // number of current session
    @lf5("session_id") val sessionId: String?, // string with session id
    @lf5("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
    @lf5("isBasicIntegration") val isBasicIntegration : Boolean?,
    @lf5("sdk_version") val sdkVersion : String?

    ) : EventModel
