/*
 * Holds one ad impression record in which only the ad unit id and mediation are required, while
 * every other attribute is nullable and defaults to null, so callers set just what they know. The
 * timestamp default is evaluated again for each instance built without one. As a data class,
 * equality, hashCode and copy cover only the constructor values.
 */
package com.talvotix.sdk.analytics.model

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName

data class CustomAdsImpressionData(
    @SerializedName("adUnitId") val adUnitId: String,
    @SerializedName("mediation") val mediation: String,
    @SerializedName("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
    @SerializedName("adUnitName") val adUnitName: String? = null,
    @SerializedName("networkName") val networkName: String? = null,
    @SerializedName("publisherRevenue") val publisherRevenue: Double? = null,
    @SerializedName("publisherCurrency") val publisherCurrency: String? = null,
    @SerializedName("subscriptionStatus") val subscriptionStatus: String? = null,
    @SerializedName("timezone_offset") val timezoneOffset: Int? = null,
    @SerializedName("inAppStatus") val inAppStatus: String? = null,
    @SerializedName("level") val level: Int? = null,
    @SerializedName("maxLevel") val maxLevel: Int? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("creative_id") val creativeId: String? = null,
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("original_app_version")val originalAppVersion: String? = null,
    @SerializedName("store_name") val storeName: String? = null,
    @SerializedName("adsLoadTime") val adsLoadTime: Int? = null,
    @SerializedName("impression_id") val impressionId: String? = null,
    @SerializedName("precision") val precision: String? = null,
    @SerializedName("lifetimeRevenue") val lifetimeRevenue: Double? = null,
    @SerializedName("encryptedCPM") val encryptedCPM: String? = null,
    @SerializedName("ab") val ab: String? = null,
) {
    /**
     * This getter reads adUnitId on each access and stores nothing, so it stays out of equals and
     * copy.
     */
    val id: String get() = adUnitId
    /**
     * Read-only alias that always returns mediation.
     */
    val network: String get() = mediation
}
