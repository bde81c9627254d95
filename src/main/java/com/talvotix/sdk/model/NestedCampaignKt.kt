/*
 * Groups a nested campaign's flat limit fields into NestedLimits, with one function each for
 * reward, bonus, ordinary and purchase limits. Each function copies that kind's global, session,
 * daily and activation values unchanged. Callers can then check any kind of limit through the same
 * NestedLimits shape without knowing the field names behind it.
 */
package com.talvotix.sdk.model

internal fun NestedCampaign.compileRewardLimits(): NestedLimits {
    return NestedLimits(
        globalLimit = globalRewardLimit,
        sessionLimit = sessionRewardLimit,
        dailyLimit = dailyRewardLimit,
        activationLimit = activationRewardLimit,
    )
}

internal fun NestedCampaign.compileBonusLimits(): NestedLimits {
    return NestedLimits(
        globalLimit = globalBonusLimit,
        sessionLimit = sessionBonusLimit,
        dailyLimit = dailyBonusLimit,
        activationLimit = activationBonusLimit,
    )
}

internal fun NestedCampaign.compileOrdinaryLimits(): NestedLimits {
    return NestedLimits(
        globalLimit = globalOrdinaryLimit,
        sessionLimit = sessionOrdinaryLimit,
        dailyLimit = dailyOrdinaryLimit,
        activationLimit = activationOrdinaryLimit,
    )
}

internal fun NestedCampaign.compilePurchaseLimits(): NestedLimits {
    return NestedLimits(
        globalLimit = globalPurchaseLimit,
        sessionLimit = sessionPurchaseLimit,
        dailyLimit = dailyPurchaseLimit,
        activationLimit = activationPurchaseLimit,
    )
}
