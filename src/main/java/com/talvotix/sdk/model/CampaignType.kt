/*
 * Lists the campaign kinds as read from JSON, each tagged with its JSON key and holding the same
 * text in rawValue.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * rawValue equals the JsonName key in every entry except UNSUPPORTED, which has no key and so is
 * never matched by name.
 */
enum class CampaignType(val rawValue: String) {
    @JsonName("subscription") SUBSCRIPTION("subscription"),
    @JsonName("interstitial") INTERSTITIAL("interstitial"),
    @JsonName("rate_and_review_custom") RATE_REVIEW("rate_and_review_custom"),
    @JsonName("banner") BANNER("banner"),
    @JsonName("rewarded_video") REWARDED_VIDEO("rewarded_video"),
    @JsonName("cross_promo") CROSS_PROMO("cross_promo"),
    @JsonName("external") EXTERNAL("external"),
    @JsonName("inapp") INAPP("inapp"),
    /**
     * Limited-time-offer variants add a limited_time_offer suffix to the base key, except
     * LTO_INAPP, whose key is just limited_time_offer.
     */
    @JsonName("limited_time_offer") LTO_INAPP("limited_time_offer"),
    @JsonName("subscription_limited_time_offer") LTO_SUBSCRIPTION("subscription_limited_time_offer"),
    @JsonName("external_limited_time_offer") LTO_EXTERNAL("external_limited_time_offer"),
    @JsonName("cross_promo_limited_time_offer") LTO_CROSS_PROMO("cross_promo_limited_time_offer"),
    @JsonName("rewarded_video_limited_time_offer") LTO_REWARDED_VIDEO("rewarded_video_limited_time_offer"),
    @JsonName("notification") NOTIFICATION("notification"),
    @JsonName("bonus_inapp") BONUS("bonus_inapp"),
    @JsonName("bonus_limited_time_offer") LTO_BONUS("bonus_limited_time_offer"),
    @JsonName("mixed") MIXED("mixed"),
    @JsonName("mixed_limited_time_offer") LTO_MIXED("mixed_limited_time_offer"),
    UNSUPPORTED("unsupported")
}
