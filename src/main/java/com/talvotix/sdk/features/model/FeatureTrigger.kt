/*
 * Describes the conditions attached to a feature option: subscription, in-app, social
 * authorization and paying statuses, referrer ids to include or exclude, and purchased items to
 * include or exclude when all or any of them match.
 */
package com.talvotix.sdk.features.model

import com.talvotix.sdk.model.CampaignAuthorizationStatus
import com.talvotix.sdk.model.CampaignInAppStatus
import com.talvotix.sdk.model.CampaignPayingStatus
import com.talvotix.sdk.model.CampaignSubscriptionStatus
import com.talvotix.sdk.model.PurchasedItem
import com.talvotix.sdk.model.ReferrerItem
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a trigger built with no arguments holds no
 * values; each all/any purchase list pair shares one element type and differs only in its
 * serialized key name.
 */
data class FeatureTrigger (
    @SerializedName("subscription_status") var subscriptionStatus: CampaignSubscriptionStatus? = null,
    @SerializedName("inapp_status") var inappStatus: CampaignInAppStatus? = null,
    @SerializedName("social_authorization_status") var authorizationStatus: CampaignAuthorizationStatus? = null,
    @SerializedName("paying_status") var payingStatus: CampaignPayingStatus? = null,

    @SerializedName("include_referrer_ids") var includeReferrerIds: List<ReferrerItem>? = null,
    @SerializedName("exclude_referrer_ids") var excludeReferrerIds: List<ReferrerItem>? = null,

    @SerializedName("exclude_if_all_purchased") var excludeIfAllPurchased: List<PurchasedItem>? = null,
    @SerializedName("exclude_if_any_purchased") var excludeIfAnyPurchased: List<PurchasedItem>? = null,

    @SerializedName("include_if_all_purchased") var includeIfAllPurchased: List<PurchasedItem>? = null,
    @SerializedName("include_if_any_purchased") var includeIfAnyPurchased: List<PurchasedItem>? = null
)
