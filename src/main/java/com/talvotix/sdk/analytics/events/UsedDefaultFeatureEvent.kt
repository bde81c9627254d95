/*
 * Immutable event recording a feature name and session number, with optional session id; timestamp
 * defaults to FileUtils.currentTimestamp() at construction.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName as lf5

data class UsedDefaultFeatureEvent(
    @lf5("feature_name")
    val featureName: String,
    @lf5("sessionNumber")
    val sessionNumber: Int,
    @lf5("session_id")
    val sessionId: String?,
    @lf5("timestamp")
    val timestamp: Double = FileUtils.currentTimestamp()
) : EventModel
