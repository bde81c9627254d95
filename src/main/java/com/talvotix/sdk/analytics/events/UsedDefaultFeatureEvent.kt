/*
 * Immutable event recording a feature name and session number, with optional session id; timestamp
 * defaults to FileUtils.currentTimestamp() at construction.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName

data class UsedDefaultFeatureEvent(
    @SerializedName("feature_name")
    val featureName: String,
    @SerializedName("sessionNumber")
    val sessionNumber: Int,
    @SerializedName("session_id")
    val sessionId: String?,
    @SerializedName("timestamp")
    val timestamp: Double = FileUtils.currentTimestamp()
) : EventModel
