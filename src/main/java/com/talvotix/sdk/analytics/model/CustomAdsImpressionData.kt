/*
 * Holds one ad impression record in which only the ad unit id and mediation are required, while
 * every other attribute is nullable and defaults to null, so callers set just what they know. The
 * timestamp default is evaluated again for each instance built without one. As a data class,
 * equality, hashCode and copy cover only the constructor values.
 */
package com.talvotix.sdk.analytics.model

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName as lf5

data class CustomAdsImpressionData(
    @lf5("adUnitId") val adUnitId: String,
    @lf5("mediation") val mediation: String,
    @lf5("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
    @lf5("adUnitName") val adUnitName: String? = null,
    @lf5("networkName") val networkName: String? = null,
    @lf5("publisherRevenue") val publisherRevenue: Double? = null,
    @lf5("publisherCurrency") val publisherCurrency: String? = null,
    @lf5("subscriptionStatus") val subscriptionStatus: String? = null,
    @lf5("timezone_offset") val timezoneOffset: Int? = null,
    @lf5("inAppStatus") val inAppStatus: String? = null,
    @lf5("level") val level: Int? = null,
    @lf5("maxLevel") val maxLevel: Int? = null,
    @lf5("mode") val mode: String? = null,
    @lf5("session_id") val sessionId: String? = null,
    @lf5("creative_id") val creativeId: String? = null,
    @lf5("product_id") val productId: String? = null,
    @lf5("original_app_version")val originalAppVersion: String? = null,
    @lf5("store_name") val storeName: String? = null,
    @lf5("adsLoadTime") val adsLoadTime: Int? = null,
    @lf5("impression_id") val impressionId: String? = null,
    @lf5("precision") val precision: String? = null,
    @lf5("lifetimeRevenue") val lifetimeRevenue: Double? = null,
    @lf5("encryptedCPM") val encryptedCPM: String? = null,
    @lf5("ab") val ab: String? = null,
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
