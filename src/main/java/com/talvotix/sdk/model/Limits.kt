/*
 * Describes display limits read from JSON: a per-session impression cap, intervals between shows,
 * an ImpressionLimit per campaign kind and per lto kind, and temporary limit groups.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and starts as null, so a key missing from the payload leaves that limit
 * unset.
 */
class Limits {
    @SerializedName(value = "impression_per_session_limit")
    var impressionsPerSession: Int? = null

    /**
     * Interval values are Double, so fractional seconds from the payload are kept.
     */
    @SerializedName(value = "global_interval")
    var globalIntervalSeconds: Double? = null

    @SerializedName(value = "interstitial_interval")
    var interstitialIntervalSeconds: Double? = null

    @SerializedName(value = "rv_interstitial_interval")
    var rewardedInterstitialIntervalSeconds: Double? = null

    /**
     * Stored as the payload gives it; no unit is applied here.
     */
    @SerializedName(value = "sessions_interval")
    var sessionsInterval: Double? = null
    /**
     * Each block below is a separate ImpressionLimit for one campaign kind, read from its own key.
     */
    @SerializedName(value = "notifications_limits")
    var notificationLimits: ImpressionLimit? = null

    @SerializedName(value = "interstitials_limits")
    var interstitialLimits: ImpressionLimit? = null

    @SerializedName(value = "inapps_limits")
    var inAppLimits: ImpressionLimit? = null

    @SerializedName(value = "subscriptions_limits")
    var subscriptionLimits: ImpressionLimit? = null

    @SerializedName(value = "externals_limits")
    var externalLimits: ImpressionLimit? = null

    @SerializedName(value = "cross_promos_limits")
    var crossPromoLimits: ImpressionLimit? = null

    /**
     * The lto blocks are kept apart from the regular blocks of the same kind.
     */
    @SerializedName(value = "lto_subscriptions_limits")
    var ltoSubscriptionLimits: ImpressionLimit? = null

    @SerializedName(value = "lto_inapps_limits")
    var ltoInAppLimits: ImpressionLimit? = null

    @SerializedName(value = "lto_externals_limits")
    var ltoExternalLimits: ImpressionLimit? = null

    @SerializedName(value = "lto_cross_promos_limits")
    var ltoCrossPromoLimits: ImpressionLimit? = null

    @SerializedName(value = "rate_and_reviews_limits")
    var rateReviewLimits: ImpressionLimit? = null

    /**
     * Stays null when the key is absent, which is distinct from an empty list.
     */
    @SerializedName(value = "temporary_limits")
    var tempLimits: List<TemporaryLimitsGroup>? = null
}
