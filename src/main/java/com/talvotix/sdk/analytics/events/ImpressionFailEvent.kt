/*
 * Holds the fields of one analytics event as an EventModel, with campaign and event counters,
 * session data, statuses and optional level and store details. Each property's SerializedName annotation
 * gives the key it is written under, so keys can differ from property names, as isDefault becomes
 * isDefaultConfig, and several keys use snake_case.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName

/**
 * timestamp is read from FileUtils.currentTimestamp() when the object is built unless one is
 * passed. Required parameters follow timestamp and parameters, so a caller must pass those later
 * arguments by name to keep either default.
 */
data class ImpressionFailEvent(

    @field:SerializedName("campaignName")
    val campaignName: String,

    @field:SerializedName("impressionNumber")
    val impressionNumber: Int,

    @field:SerializedName("sessionImpressionNumer")
    val sessionImpressionNumber: Int,

    @field:SerializedName("campaignTypeImpressionNumber")
    val campaignTypeImpressionNumber: Int,

    @field:SerializedName("campaignTypeSessionImpressionNumber")
    val campaignTypeSessionImpressionNumber: Int,

    @field:SerializedName("eventName")
    val eventName: String,

    @field:SerializedName("eventNumber")
    val eventNumber: Int,

    @field:SerializedName("sessionEventNumber")
    val sessionEventNumber: Int,

    @field:SerializedName("sessionNumber")
    val sessionNumber: Int,

    @field:SerializedName("isDefaultConfig")
    val isDefault: Boolean,

    @field:SerializedName("reason")
    val reason: String,

    @field:SerializedName("subscriptionStatus")
    val subscriptionStatus: String,

    @field:SerializedName("inAppStatus")
    val inAppStatus: String,

    @field:SerializedName("timestamp")
    val timestamp: Double = FileUtils.currentTimestamp(),

    @field:SerializedName("parameters")
    val parameters: Map<String, String>? = null,

    @field:SerializedName("mode")
    val mode: String?,

    @field:SerializedName("maxLevel")
    val maxLevel: Int?,

    @field:SerializedName("level")
    val level: Int?,

    @field:SerializedName("session_id")
    val sessionId: String?,

    @field:SerializedName("creative_id")
    val creativeId: String?,

    @field:SerializedName("original_app_version")
    val originalAppVersion: String? = null,

    @field:SerializedName("store_name")
    val storeName: String?
) : EventModel {

    companion object {
        /**
         * Same text as the JSON key of the reason field.
         */
        const val FAIL_REASON = "reason"
    }

}
