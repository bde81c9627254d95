/*
 * Declares the raw campaign record, with each field bound to a snake_case key by an lf5
 * annotation, plus a seconds-to-milliseconds helper. Fields are mutable and mostly nullable, so an
 * absent value stays null or keeps the default shown. The reward, bonus, nested-campaign and
 * stop-after-watch fields have private setters, so no other Kotlin code can assign them.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.ActivationPeriod
import kotlin.math.roundToLong
import com.google.gson.annotations.SerializedName as lf5

/**
 * Multiplies seconds by 1000 and rounds to the nearest Long, so 1.5 gives 1500.
 */
internal val Double.toMillis: Long
    get() = (this * 1000.0).roundToLong()

class CampaignModel {

    // Because name is lateinit, reading it before it is assigned throws
    // UninitializedPropertyAccessException, so every instance that gets used must have it set.
    @lf5("name")
    lateinit var name: String

    @lf5("campaign_type")
    var type: CampaignType? = null

    @lf5("is_cached")
    var isLtoCached: Boolean? = null

    @lf5("tag")
    var ltoTag: LtoTag? = null

    @lf5("badge")
    var ltoBadge: BadgeCreativeModel? = null

    // Placements and events default to empty lists rather than null, so callers can iterate them
    // without null checks when no value was supplied.
    @lf5("placements")
    var placements: List<String> = emptyList()

    @lf5("start_at")
    var startsAt: Long? = null

    @lf5("end_at")
    var endsAt: Long? = null

    @lf5("finished_at")
    var finishAt: Long? = null

    @lf5("store_name")
    var storeName: String? = null

    @lf5("app_version")
    var appVersionLimit: VersionLimit? = null

    // Unlike the other limits, this one is never null in Kotlin code. A fresh ImpressionLimit is
    // the default until something replaces it.
    @lf5("impression_limit")
    var impressionLimit: ImpressionLimit = ImpressionLimit()

    @lf5("impression_limit_per_activation")
    var impressionLimitPerActivation: Int? = null

    @lf5("click_limit")
    var clickLimit: Int? = null

    // This field and the following reward and bonus limits are read-only outside the class. Null
    // means no value was provided.
    @lf5("global_rv_limit")
    var globalRewardLimit: Int? = null
        private set

    @lf5("daily_rv_limit")
    var dailyRewardLimit: Int? = null
        private set

    @lf5("session_rv_limit")
    var sessionRewardLimit: Int? = null
        private set

    @lf5("global_bonus_limit")
    var globalBonusLimit: Int? = null
        private set

    @lf5("daily_bonus_limit")
    var dailyBonusLimit: Int? = null
        private set

    @lf5("session_bonus_limit")
    var sessionBonusLimit: Int? = null
        private set

    @lf5("activation_limit")
    var activationLimit: Int? = null

    @lf5("activation_limit_per_day")
    var dailyActivationLimit: Int? = null

    @lf5("activation_period")
    var activationPeriod: ActivationPeriod? = null

    @lf5("delay")
    var delayMinutes: Int? = null

    @lf5("duration")
    var durationMinutes: Int? = null

    @lf5("nested_campaigns")
    var nestedCampaigns: List<NestedCampaign>? = null
        private set

    @lf5("triggers")
    var triggers: List<Trigger>? = null

    @lf5("spots")
    var spots: List<Spot>? = null

    @lf5("events")
    var events: List<Event> = emptyList()

    @lf5("info")
    var info: MetaInfo? = null

    @lf5("social_authorization_status")
    var authorizationStatus: CampaignAuthorizationStatus? = null

    @lf5("subscription_status")
    var subscriptionStatus: CampaignSubscriptionStatus? = null

    @lf5("paying_status")
    var payingStatus: CampaignPayingStatus? = null

    @lf5("inapp_status")
    var inAppStatus: CampaignInAppStatus? = null

    @lf5("is_stopped_by_purchase")
    var stopOfferOnPurchase: Boolean? = null
        private set

    @lf5("is_over_after_watching")
    var shouldStopRewardOfferAfterWatch: Boolean? = null
        private set

    @lf5("is_over_after_watching_rv")
    var stopRewardOfferAfterWatchLimit: Int? = null
        private set

    @lf5("exclude_if_any_purchased")
    var excludeIfAnyPurchased: List<PurchasedItem>? = null

    @lf5("include_if_any_purchased")
    var includeIfAnyPurchased: List<PurchasedItem>? = null

    @lf5("exclude_if_all_purchased")
    var excludeIfAllPurchased: List<PurchasedItem>? = null

    @lf5("include_if_all_purchased")
    var includeIfAllPurchased: List<PurchasedItem>? = null

    @lf5("exclude_referrer_ids")
    var excludeReferrerIds: List<ReferrerItem>? = null

    @lf5("include_referrer_ids")
    var includeReferrerIds: List<ReferrerItem>? = null

    @lf5("timezone")
    var timezone: Timezone? = null
}
