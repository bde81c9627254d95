/*
 * Pairs an email with its session number, session id and optional app version, written under the
 * SerializedName names.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName

/**
 * Omitting timestamp stamps the event with FileUtils.currentTimestamp() when it is created.
 */
data class MailingStatusMappingEvent(
    @field:SerializedName("email")
    val email: String,
    @field:SerializedName("original_app_version")
    val originalAppVersion: String?,
    @field:SerializedName("sessionNumber")
    val sessionNumber: Int,
    @field:SerializedName("session_id")
    val sessionId: String?,
    @field:SerializedName("timestamp")
    val timestamp: Double = FileUtils.currentTimestamp()
) : EventModel
