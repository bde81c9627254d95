/*
 * Holds one ad impression as an immutable record: campaign and session counters, ad network and
 * revenue details, user purchase state, level data and a creation timestamp. It implements
 * EventModel. Each field has an lf5 annotation with a key string, and some keys differ from the
 * property name, such as isDefault to "isDefaultConfig" and productId to "product_id".
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName as lf5

/**
 * Nullable parameters without defaults, such as impressionId, mode and storeName, must still be
 * passed. Because they come after defaulted ones, a caller that skips defaults must name them. The
 * timestamp default is computed on each construction, but copy() keeps the source timestamp.
 * Equality includes the timestamp, so otherwise identical events made at different times are
 * unequal.
 */
data class AdsImpressionEvent(
    @field:lf5("campaignName") val campaignName: String,
    @field:lf5("impressionNumber") val impressionNumber: Int,
    @field:lf5("sessionImpressionNumber") val sessionImpressionNumber: Int,
    @field:lf5("campaignTypeImpressionNumber") val campaignTypeImpressionNumber: Int,
    @field:lf5("campaignTypeSessionImpressionNumber") val campaignTypeSessionImpressionNumber: Int,
    @field:lf5("eventName") val eventName: String,
    @field:lf5("eventNumber") val eventNumber: Int,
    @field:lf5("sessionEventNumber") val sessionEventNumber: Int,
    @field:lf5("sessionNumber") val sessionNumber: Int,
    @field:lf5("isDefaultConfig") val isDefault: Boolean,
    @field:lf5("product_id") val productId: String?,
    @field:lf5("adUnitId") val adUnitId: String? = null,
    @field:lf5("networkName") val networkName: String? = null,
    @field:lf5("publisherRevenue") val publisherRevenue: Double? = null,
    @field:lf5("precision") val precision: String? = null,
    @field:lf5("instanceId") val instanceId: String? = null,
    @field:lf5("adNetwork") val adNetwork: String? = null,
    @field:lf5("instanceName") val instanceName: String? = null,
    @field:lf5("adUnit") val adUnit: String? = null,
    @field:lf5("revenue") val revenue: Double? = null,
    @field:lf5("ab") val ab: String? = null,
    @field:lf5("auctionId") val auctionId: String? = null,
    @field:lf5("segmentName") val segmentName: String? = null,
    @field:lf5("lifetimeRevenue") val lifetimeRevenue: Double? = null,
    @field:lf5("encryptedCPM") val encryptedCPM: String? = null,
    @field:lf5("impression_id") val impressionId: String?,
    @field:lf5("subscriptionStatus") val subscriptionStatus: String,
    @field:lf5("inAppStatus") val inAppStatus: String,
    @field:lf5("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
    @field:lf5("parameters") val parameters: Map<String, String>? = null,
    @field:lf5("mode") val mode: String?,
    @field:lf5("maxLevel") val maxLevel: Int?,
    @field:lf5("level") val level: Int?,
    @field:lf5("session_id") val sessionId: String?,
    @field:lf5("creative_id") val creativeId: String?,
    @field:lf5("original_app_version") val originalAppVersion: String? = null,
    @field:lf5("isBasicIntegration") val isBasicIntegration: Boolean?,
    @field:lf5("store_name") val storeName: String?
) : EventModel {
    // It has no body and adds no members itself. Declaring it lets companion extension functions
    // be called as AdsImpressionEvent.name().
    companion object
}
