/*
 * Holds a campaign's name, the user statuses it targets, the events and placements that trigger
 * it, and its impression, click, purchase, referrer and grant limits.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.PurchaseLimits
import com.talvotix.sdk.model.internal.ReferrerLimits

data class CampaignInfo(
    val name: String,
    val subscriptionStatus: CampaignSubscriptionStatus,
    val inAppStatus: CampaignInAppStatus,
    val authorizationStatus: CampaignAuthorizationStatus,
    val payingStatus: CampaignPayingStatus,
    val events: List<Event>,
    val placements: List<String>,
    val impressionLimit: ImpressionLimit,
    val clickLimit: Int?,
    val purchaseLimits: PurchaseLimits,
    val referrerLimits: ReferrerLimits,
    val rewardGrantLimits: GrantLimits,
    val bonusGrantLimits: GrantLimits,
    val storeName: String?,
)
