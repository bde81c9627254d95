/*
 * Holds a custom event tied to a session as an EventModel record, with keys set by JsonName, such
 * as event_name and custom_params.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only eventName and sessionId are non-null. An omitted timestamp is taken from
 * FileUtils.currentTimestamp() at construction, and params may hold values of any type.
 */
data class CustomSessionEvent(
    @field:JsonName("event_name") val eventName: String,
    @field:JsonName("session_id") val sessionId: String,
    @field:JsonName("custom_params") val params: Map<String, Any>? = null,
    @field:JsonName("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
    @field:JsonName("subscriptionStatus") val subscriptionStatus: String?,
    @field:JsonName("inAppStatus") val inAppStatus: String?,
    @field:JsonName("mode") val mode: String?,
    @field:JsonName("maxLevel") val maxLevel: Int?,
    @field:JsonName("level") val level: Int?,
    @field:JsonName("sessionNumber") val sessionNumber: Int?,
    @field:JsonName("original_app_version") val originalAppVersion: String? = null,
) : EventModel {
    companion object
}
