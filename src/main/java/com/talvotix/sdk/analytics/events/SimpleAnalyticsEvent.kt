package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName

/**
 * Simple analytics event with in-app status, subscription status and session number
 * The simple event should encapsulate:
 * 1) in app status
 * 2) subscription status
 * 3) the number of the current session  --> sessionNumber
 */
data class SimpleAnalyticsEvent(
    @SerializedName("subscriptionStatus") val subscriptionStatus: String, // subscription status
    @SerializedName("inAppStatus") val inAppStatus: String,
    @SerializedName("original_app_version") val originalAppVersion: String?,
    @SerializedName("sessionNumber") val sessionNumber: Int, // number of current session
    @SerializedName("session_id") val sessionId: String?, // string with session id
    @SerializedName("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
    @SerializedName("isBasicIntegration") val isBasicIntegration : Boolean?,
    @SerializedName("sdk_version") val sdkVersion : String?

    ) : EventModel
