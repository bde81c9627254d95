/*
 * Describes one campaign impression as an EventModel record, with impression counters for the
 * campaign and its type (overall and per session), plus event, session and user status fields.
 * Serialized keys come from the SerializedName annotations, not the property names: isDefault is written
 * as isDefaultConfig and productId as product_id.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName

/**
 * Kotlin evaluates default arguments on each construction, so an omitted timestamp is read from
 * FileUtils.currentTimestamp() when the object is built. Nullable fields without defaults, such
 * as mode or storeName, must still be passed, even as null.
 */
data class CampaignImpressionEvent(
    @field:SerializedName("campaignName") val campaignName: String,
    @field:SerializedName("impressionNumber") val impressionNumber: Int,
    @field:SerializedName("sessionImpressionNumber") val sessionImpressionNumber: Int,
    @field:SerializedName("campaignTypeImpressionNumber") val campaignTypeImpressionNumber: Int,
    @field:SerializedName("campaignTypeSessionImpressionNumber") val campaignTypeSessionImpressionNumber: Int,
    @field:SerializedName("eventName") val eventName: String,
    @field:SerializedName("eventNumber") val eventNumber: Int,
    @field:SerializedName("sessionEventNumber") val sessionEventNumber: Int,
    @field:SerializedName("sessionNumber") val sessionNumber: Int,
    @field:SerializedName("isDefaultConfig") val isDefault: Boolean,
    @field:SerializedName("product_id") val productId: String?,
    @field:SerializedName("subscriptionStatus") val subscriptionStatus: String,
    @field:SerializedName("inAppStatus") val inAppStatus: String,
    @field:SerializedName("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
    @field:SerializedName("parameters") val parameters: Map<String, String>? = null,
    @field:SerializedName("mode") val mode: String?,
    @field:SerializedName("maxLevel") val maxLevel: Int?,
    @field:SerializedName("level") val level: Int?,
    @field:SerializedName("session_id") val sessionId: String?,
    @field:SerializedName("creative_id") val creativeId: String?,
    @field:SerializedName("original_app_version") val originalAppVersion: String? = null,
    @field:SerializedName("store_name") val storeName: String?,
) : EventModel {
    companion object
}
