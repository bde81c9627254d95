/*
 * Immutable record tying a Firebase app instance id to a session number, optional session id and
 * original app version, timestamped at construction unless given one.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName as JsonField

data class FirebaseMappingEvent(
    @field:JsonField("app_instance_id")
    val appInstanceId: String,
    @field:JsonField("original_app_version")
    val originalAppVersion: String?,
    @field:JsonField("sessionNumber")
    val sessionNumber: Int,
    @field:JsonField("session_id")
    val sessionId: String?,
    @field:JsonField("timestamp")
    val timestamp: Double = FileUtils.currentTimestamp()
) : EventModel
