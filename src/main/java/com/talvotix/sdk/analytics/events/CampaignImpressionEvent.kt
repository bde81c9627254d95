/*
 * Describes one campaign impression as an EventModel record, with impression counters for the
 * campaign and its type (overall and per session), plus event, session and user status fields.
 * Serialized keys come from the JsonName annotations, not the property names: isDefault is written
 * as isDefaultConfig and productId as product_id.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Kotlin evaluates default arguments on each construction, so an omitted timestamp is read from
 * FileUtils.currentTimestamp() when the object is built. Nullable fields without defaults, such
 * as mode or storeName, must still be passed, even as null.
 */
data class CampaignImpressionEvent(
    @field:JsonName("campaignName") val campaignName: String,
    @field:JsonName("impressionNumber") val impressionNumber: Int,
    @field:JsonName("sessionImpressionNumber") val sessionImpressionNumber: Int,
    @field:JsonName("campaignTypeImpressionNumber") val campaignTypeImpressionNumber: Int,
    @field:JsonName("campaignTypeSessionImpressionNumber") val campaignTypeSessionImpressionNumber: Int,
    @field:JsonName("eventName") val eventName: String,
    @field:JsonName("eventNumber") val eventNumber: Int,
    @field:JsonName("sessionEventNumber") val sessionEventNumber: Int,
    @field:JsonName("sessionNumber") val sessionNumber: Int,
    @field:JsonName("isDefaultConfig") val isDefault: Boolean,
    @field:JsonName("product_id") val productId: String?,
    @field:JsonName("subscriptionStatus") val subscriptionStatus: String,
    @field:JsonName("inAppStatus") val inAppStatus: String,
    @field:JsonName("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
    @field:JsonName("parameters") val parameters: Map<String, String>? = null,
    @field:JsonName("mode") val mode: String?,
    @field:JsonName("maxLevel") val maxLevel: Int?,
    @field:JsonName("level") val level: Int?,
    @field:JsonName("session_id") val sessionId: String?,
    @field:JsonName("creative_id") val creativeId: String?,
    @field:JsonName("original_app_version") val originalAppVersion: String? = null,
    @field:JsonName("store_name") val storeName: String?,
) : EventModel {
    companion object
}
