/*
 * Immutable record tying a Firebase app instance id to a session number, optional session id and
 * original app version, timestamped at construction unless given one.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName

data class FirebaseMappingEvent(
    @field:SerializedName("app_instance_id")
    val appInstanceId: String,
    @field:SerializedName("original_app_version")
    val originalAppVersion: String?,
    @field:SerializedName("sessionNumber")
    val sessionNumber: Int,
    @field:SerializedName("session_id")
    val sessionId: String?,
    @field:SerializedName("timestamp")
    val timestamp: Double = FileUtils.currentTimestamp()
) : EventModel
