/*
 * Holds one ad impression event as an immutable record that implements EventModel. Each property
 * carries the JSON key it is written under. Impression and event counters, session data, ad source
 * details, user status and optional revenue fields travel together as one value.
 */
package com.talvotix.sdk.analytics.events

import com.google.gson.annotations.SerializedName

data class CustomAdsImpressionEvent(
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
        @field:SerializedName("adUnitId") val adUnitId: String,
        @field:SerializedName("mediation") val mediation: String,
        @field:SerializedName("timestamp") val timestamp: Double,

        @field:SerializedName("adUnitName") val adUnitName: String? = null,
        @field:SerializedName("networkName") val networkName: String? = null,
        @field:SerializedName("publisherRevenue") val publisherRevenue: Double? = null,
        @field:SerializedName("publisherCurrency") val publisherCurrency: String? = null,
        @field:SerializedName("subscriptionStatus") val subscriptionStatus: String,
        @field:SerializedName("inAppStatus") val inAppStatus: String,
        @field:SerializedName("parameters") val parameters: Map<String, String>?,

        @field:SerializedName("timezone_offset") val timezoneOffset: Int,
        @field:SerializedName("mode") val mode: String?,
        @field:SerializedName("maxLevel") val maxLevel: Int?,
        @field:SerializedName("level") val level: Int?,
        @field:SerializedName("session_id") val sessionId: String?,
        @field:SerializedName("creative_id") val creativeId: String?,
        @field:SerializedName("original_app_version") val originalAppVersion: String? = null,
        @field:SerializedName("store_name") val storeName: String?,

        @field:SerializedName("adsLoadTime") val adsLoadTime: Int? = null,
        @field:SerializedName("impression_id") val impressionId: String? = null,
        @field:SerializedName("precision") val precision: String? = null,
        @field:SerializedName("lifetimeRevenue") val lifetimeRevenue: Double? = null,
        @field:SerializedName("encryptedCPM") val encryptedCPM: String? = null,
        @field:SerializedName("ab") val ab: String? = null
) : EventModel {
    // An empty companion still gives the type a Companion receiver for extension functions.
    companion object
}
