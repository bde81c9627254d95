/*
 * Holds a custom event tied to a session as an EventModel record, with keys set by SerializedName, such
 * as event_name and custom_params.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName

/**
 * Only eventName and sessionId are non-null. An omitted timestamp is taken from
 * FileUtils.currentTimestamp() at construction, and params may hold values of any type.
 */
data class CustomSessionEvent(
    @field:SerializedName("event_name") val eventName: String,
    @field:SerializedName("session_id") val sessionId: String,
    @field:SerializedName("custom_params") val params: Map<String, Any>? = null,
    @field:SerializedName("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
    @field:SerializedName("subscriptionStatus") val subscriptionStatus: String?,
    @field:SerializedName("inAppStatus") val inAppStatus: String?,
    @field:SerializedName("mode") val mode: String?,
    @field:SerializedName("maxLevel") val maxLevel: Int?,
    @field:SerializedName("level") val level: Int?,
    @field:SerializedName("sessionNumber") val sessionNumber: Int?,
    @field:SerializedName("original_app_version") val originalAppVersion: String? = null,
) : EventModel {
    companion object
}
