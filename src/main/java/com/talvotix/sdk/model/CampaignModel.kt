/*
 * Declares the raw campaign record, with each field bound to a snake_case key by a SerializedName
 * annotation, plus a seconds-to-milliseconds helper. Fields are mutable and mostly nullable, so an
 * absent value stays null or keeps the default shown. The reward, bonus, nested-campaign and
 * stop-after-watch fields have private setters, so no other Kotlin code can assign them.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.ActivationPeriod
import kotlin.math.roundToLong
import com.google.gson.annotations.SerializedName

/**
 * Multiplies seconds by 1000 and rounds to the nearest Long, so 1.5 gives 1500.
 */
internal val Double.toMillis: Long
    get() = (this * 1000.0).roundToLong()

class CampaignModel {

    // Because name is lateinit, reading it before it is assigned throws
    // UninitializedPropertyAccessException, so every instance that gets used must have it set.
    @SerializedName("name")
    lateinit var name: String

    @SerializedName("campaign_type")
    var type: CampaignType? = null

    @SerializedName("is_cached")
    var isLtoCached: Boolean? = null

    @SerializedName("tag")
    var ltoTag: LtoTag? = null

    @SerializedName("badge")
    var ltoBadge: BadgeCreativeModel? = null

    // Placements and events default to empty lists rather than null, so callers can iterate them
    // without null checks when no value was supplied.
    @SerializedName("placements")
    var placements: List<String> = emptyList()

    @SerializedName("start_at")
    var startsAt: Long? = null

    @SerializedName("end_at")
    var endsAt: Long? = null

    @SerializedName("finished_at")
    var finishAt: Long? = null

    @SerializedName("store_name")
    var storeName: String? = null

    @SerializedName("app_version")
    var appVersionLimit: VersionLimit? = null

    // Unlike the other limits, this one is never null in Kotlin code. A fresh ImpressionLimit is
    // the default until something replaces it.
    @SerializedName("impression_limit")
    var impressionLimit: ImpressionLimit = ImpressionLimit()

    @SerializedName("impression_limit_per_activation")
    var impressionLimitPerActivation: Int? = null

    @SerializedName("click_limit")
    var clickLimit: Int? = null

    // This field and the following reward and bonus limits are read-only outside the class. Null
    // means no value was provided.
    @SerializedName("global_rv_limit")
    var globalRewardLimit: Int? = null
        private set

    @SerializedName("daily_rv_limit")
    var dailyRewardLimit: Int? = null
        private set

    @SerializedName("session_rv_limit")
    var sessionRewardLimit: Int? = null
        private set

    @SerializedName("global_bonus_limit")
    var globalBonusLimit: Int? = null
        private set

    @SerializedName("daily_bonus_limit")
    var dailyBonusLimit: Int? = null
        private set

    @SerializedName("session_bonus_limit")
    var sessionBonusLimit: Int? = null
        private set

    @SerializedName("activation_limit")
    var activationLimit: Int? = null

    @SerializedName("activation_limit_per_day")
    var dailyActivationLimit: Int? = null

    @SerializedName("activation_period")
    var activationPeriod: ActivationPeriod? = null

    @SerializedName("delay")
    var delayMinutes: Int? = null

    @SerializedName("duration")
    var durationMinutes: Int? = null

    @SerializedName("nested_campaigns")
    var nestedCampaigns: List<NestedCampaign>? = null
        private set

    @SerializedName("triggers")
    var triggers: List<Trigger>? = null

    @SerializedName("spots")
    var spots: List<Spot>? = null

    @SerializedName("events")
    var events: List<Event> = emptyList()

    @SerializedName("info")
    var info: MetaInfo? = null

    @SerializedName("social_authorization_status")
    var authorizationStatus: CampaignAuthorizationStatus? = null

    @SerializedName("subscription_status")
    var subscriptionStatus: CampaignSubscriptionStatus? = null

    @SerializedName("paying_status")
    var payingStatus: CampaignPayingStatus? = null

    @SerializedName("inapp_status")
    var inAppStatus: CampaignInAppStatus? = null

    @SerializedName("is_stopped_by_purchase")
    var stopOfferOnPurchase: Boolean? = null
        private set

    @SerializedName("is_over_after_watching")
    var shouldStopRewardOfferAfterWatch: Boolean? = null
        private set

    @SerializedName("is_over_after_watching_rv")
    var stopRewardOfferAfterWatchLimit: Int? = null
        private set

    @SerializedName("exclude_if_any_purchased")
    var excludeIfAnyPurchased: List<PurchasedItem>? = null

    @SerializedName("include_if_any_purchased")
    var includeIfAnyPurchased: List<PurchasedItem>? = null

    @SerializedName("exclude_if_all_purchased")
    var excludeIfAllPurchased: List<PurchasedItem>? = null

    @SerializedName("include_if_all_purchased")
    var includeIfAllPurchased: List<PurchasedItem>? = null

    @SerializedName("exclude_referrer_ids")
    var excludeReferrerIds: List<ReferrerItem>? = null

    @SerializedName("include_referrer_ids")
    var includeReferrerIds: List<ReferrerItem>? = null

    @SerializedName("timezone")
    var timezone: Timezone? = null
}
