/*
 * Holds one ad impression event as an immutable record that implements EventModel. Each property
 * carries the JSON key it is written under. Impression and event counters, session data, ad source
 * details, user status and optional revenue fields travel together as one value.
 */
package com.talvotix.sdk.analytics.events

import com.google.gson.annotations.SerializedName as JsonField

data class CustomAdsImpressionEvent(
        @field:JsonField("campaignName") val campaignName: String,
        @field:JsonField("impressionNumber") val impressionNumber: Int,
        @field:JsonField("sessionImpressionNumber") val sessionImpressionNumber: Int,
        @field:JsonField("campaignTypeImpressionNumber") val campaignTypeImpressionNumber: Int,
        @field:JsonField("campaignTypeSessionImpressionNumber") val campaignTypeSessionImpressionNumber: Int,

        @field:JsonField("eventName") val eventName: String,
        @field:JsonField("eventNumber") val eventNumber: Int,
        @field:JsonField("sessionEventNumber") val sessionEventNumber: Int,
        @field:JsonField("sessionNumber") val sessionNumber: Int,

        @field:JsonField("isDefaultConfig") val isDefault: Boolean,
        @field:JsonField("product_id") val productId: String?,
        @field:JsonField("adUnitId") val adUnitId: String,
        @field:JsonField("mediation") val mediation: String,
        @field:JsonField("timestamp") val timestamp: Double,

        @field:JsonField("adUnitName") val adUnitName: String? = null,
        @field:JsonField("networkName") val networkName: String? = null,
        @field:JsonField("publisherRevenue") val publisherRevenue: Double? = null,
        @field:JsonField("publisherCurrency") val publisherCurrency: String? = null,
        @field:JsonField("subscriptionStatus") val subscriptionStatus: String,
        @field:JsonField("inAppStatus") val inAppStatus: String,
        @field:JsonField("parameters") val parameters: Map<String, String>?,

        @field:JsonField("timezone_offset") val timezoneOffset: Int,
        @field:JsonField("mode") val mode: String?,
        @field:JsonField("maxLevel") val maxLevel: Int?,
        @field:JsonField("level") val level: Int?,
        @field:JsonField("session_id") val sessionId: String?,
        @field:JsonField("creative_id") val creativeId: String?,
        @field:JsonField("original_app_version") val originalAppVersion: String? = null,
        @field:JsonField("store_name") val storeName: String?,

        @field:JsonField("adsLoadTime") val adsLoadTime: Int? = null,
        @field:JsonField("impression_id") val impressionId: String? = null,
        @field:JsonField("precision") val precision: String? = null,
        @field:JsonField("lifetimeRevenue") val lifetimeRevenue: Double? = null,
        @field:JsonField("encryptedCPM") val encryptedCPM: String? = null,
        @field:JsonField("ab") val ab: String? = null
) : EventModel {
    // An empty companion still gives the type a Companion receiver for extension functions.
    companion object
}
