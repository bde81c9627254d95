/*
 * Holds the fields of one analytics event as an EventModel, with campaign and event counters,
 * session data, statuses and optional level and store details. Each property's JsonKey annotation
 * gives the key it is written under, so keys can differ from property names, as isDefault becomes
 * isDefaultConfig, and several keys use snake_case.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * timestamp is read from FileUtils.currentTimestamp() when the object is built unless one is
 * passed. Required parameters follow timestamp and parameters, so a caller must pass those later
 * arguments by name to keep either default.
 */
data class ImpressionFailEvent(

    @field:JsonKey("campaignName")
    val campaignName: String,

    @field:JsonKey("impressionNumber")
    val impressionNumber: Int,

    @field:JsonKey("sessionImpressionNumer")
    val sessionImpressionNumber: Int,

    @field:JsonKey("campaignTypeImpressionNumber")
    val campaignTypeImpressionNumber: Int,

    @field:JsonKey("campaignTypeSessionImpressionNumber")
    val campaignTypeSessionImpressionNumber: Int,

    @field:JsonKey("eventName")
    val eventName: String,

    @field:JsonKey("eventNumber")
    val eventNumber: Int,

    @field:JsonKey("sessionEventNumber")
    val sessionEventNumber: Int,

    @field:JsonKey("sessionNumber")
    val sessionNumber: Int,

    @field:JsonKey("isDefaultConfig")
    val isDefault: Boolean,

    @field:JsonKey("reason")
    val reason: String,

    @field:JsonKey("subscriptionStatus")
    val subscriptionStatus: String,

    @field:JsonKey("inAppStatus")
    val inAppStatus: String,

    @field:JsonKey("timestamp")
    val timestamp: Double = FileUtils.currentTimestamp(),

    @field:JsonKey("parameters")
    val parameters: Map<String, String>? = null,

    @field:JsonKey("mode")
    val mode: String?,

    @field:JsonKey("maxLevel")
    val maxLevel: Int?,

    @field:JsonKey("level")
    val level: Int?,

    @field:JsonKey("session_id")
    val sessionId: String?,

    @field:JsonKey("creative_id")
    val creativeId: String?,

    @field:JsonKey("original_app_version")
    val originalAppVersion: String? = null,

    @field:JsonKey("store_name")
    val storeName: String?
) : EventModel {

    companion object {
        /**
         * Same text as the JSON key of the reason field.
         */
        const val FAIL_REASON = "reason"
    }

}
