/*
 * Holds one ad impression as an immutable record: campaign and session counters, ad network and
 * revenue details, user purchase state, level data and a creation timestamp. It implements
 * EventModel. Each field has a SerializedName annotation with a key string, and some keys differ from the
 * property name, such as isDefault to "isDefaultConfig" and productId to "product_id".
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName

/**
 * Nullable parameters without defaults, such as impressionId, mode and storeName, must still be
 * passed. Because they come after defaulted ones, a caller that skips defaults must name them. The
 * timestamp default is computed on each construction, but copy() keeps the source timestamp.
 * Equality includes the timestamp, so otherwise identical events made at different times are
 * unequal.
 */
data class AdsImpressionEvent(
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
    @field:SerializedName("adUnitId") val adUnitId: String? = null,
    @field:SerializedName("networkName") val networkName: String? = null,
    @field:SerializedName("publisherRevenue") val publisherRevenue: Double? = null,
    @field:SerializedName("precision") val precision: String? = null,
    @field:SerializedName("instanceId") val instanceId: String? = null,
    @field:SerializedName("adNetwork") val adNetwork: String? = null,
    @field:SerializedName("instanceName") val instanceName: String? = null,
    @field:SerializedName("adUnit") val adUnit: String? = null,
    @field:SerializedName("revenue") val revenue: Double? = null,
    @field:SerializedName("ab") val ab: String? = null,
    @field:SerializedName("auctionId") val auctionId: String? = null,
    @field:SerializedName("segmentName") val segmentName: String? = null,
    @field:SerializedName("lifetimeRevenue") val lifetimeRevenue: Double? = null,
    @field:SerializedName("encryptedCPM") val encryptedCPM: String? = null,
    @field:SerializedName("impression_id") val impressionId: String?,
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
    @field:SerializedName("isBasicIntegration") val isBasicIntegration: Boolean?,
    @field:SerializedName("store_name") val storeName: String?
) : EventModel {
    // It has no body and adds no members itself. Declaring it lets companion extension functions
    // be called as AdsImpressionEvent.name().
    companion object
}
