/*
 * Collects interval settings between displays, stored as Double seconds, and a per-session
 * impression count, and maps each campaign type to its own FullImpressionLimitsModel.
 */
package com.talvotix.sdk.model.internal

import com.talvotix.sdk.model.CampaignType

internal data class FullLimitsModel(
    val globalIntervalSeconds: Double?,
    val interstitialIntervalSeconds: Double?,
    val rewardedInterstitialIntervalSeconds: Double?,
    val impressionsPerSession: Int?,
    val campaignTypeLimits: Map<CampaignType, FullImpressionLimitsModel>,
)
