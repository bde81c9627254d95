/*
 * Groups campaign types by ad behaviour: which types host nested ad campaigns, which give rewards
 * and which count as ads.
 */
@file:JvmName("CampaignTypeKt")

package com.talvotix.sdk.model

val CampaignType.nestedCampaignType
    get() = when (this) {
        CampaignType.REWARDED_VIDEO,
        CampaignType.LTO_REWARDED_VIDEO -> "nested_rewarded_video"
        CampaignType.MIXED,
        CampaignType.LTO_MIXED -> "nested_mixed"
        else -> null
    }

/**
 * The getter builds a new set on every read instead of holding one shared instance.
 */
val rewardCampaignTypes: Set<CampaignType>
    get() = setOf(
        CampaignType.REWARDED_VIDEO,
        CampaignType.LTO_REWARDED_VIDEO,
        CampaignType.MIXED,
        CampaignType.LTO_MIXED
    )

/**
 * True only for the rewarded video and mixed types, in both regular and LTO form.
 */
val CampaignType.supportNestedAdsCampaigns: Boolean
    get() = nestedCampaignType != null

val CampaignType.isAdsCampaign: Boolean
    get() = this == CampaignType.INTERSTITIAL ||
            this == CampaignType.BANNER ||
            this == CampaignType.REWARDED_VIDEO ||
            this == CampaignType.LTO_REWARDED_VIDEO ||
            this == CampaignType.MIXED ||
            this == CampaignType.LTO_MIXED
