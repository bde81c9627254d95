/*
 * Pairs an email with its session number, session id and optional app version, written under the
 * JsonKey names.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Omitting timestamp stamps the event with FileUtils.currentTimestamp() when it is created.
 */
data class MailingStatusMappingEvent(
    @field:JsonKey("email")
    val email: String,
    @field:JsonKey("original_app_version")
    val originalAppVersion: String?,
    @field:JsonKey("sessionNumber")
    val sessionNumber: Int,
    @field:JsonKey("session_id")
    val sessionId: String?,
    @field:JsonKey("timestamp")
    val timestamp: Double = FileUtils.currentTimestamp()
) : EventModel
