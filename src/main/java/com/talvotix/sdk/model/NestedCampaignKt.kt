/*
 * Groups a nested campaign's flat limit fields into NestedLimits, with one function each for
 * reward, bonus, ordinary and purchase limits. Each function copies that kind's global, session,
 * daily and activation values unchanged. Callers can then check any kind of limit through the same
 * NestedLimits shape without knowing the field names behind it.
 */
package com.talvotix.sdk.model

internal fun NestedCampaign.compileRewardLimits(): NestedLimits {
    return NestedLimits(
        global = globalRewardLimit,
        session = sessionRewardLimit,
        daily = dailyRewardLimit,
        activation = activationRewardLimit,
    )
}

internal fun NestedCampaign.compileBonusLimits(): NestedLimits {
    return NestedLimits(
        global = globalBonusLimit,
        session = sessionBonusLimit,
        daily = dailyBonusLimit,
        activation = activationBonusLimit,
    )
}

internal fun NestedCampaign.compileOrdinaryLimits(): NestedLimits {
    return NestedLimits(
        global = globalOrdinaryLimit,
        session = sessionOrdinaryLimit,
        daily = dailyOrdinaryLimit,
        activation = activationOrdinaryLimit,
    )
}

internal fun NestedCampaign.compilePurchaseLimits(): NestedLimits {
    return NestedLimits(
        global = globalPurchaseLimit,
        session = sessionPurchaseLimit,
        daily = dailyPurchaseLimit,
        activation = activationPurchaseLimit,
    )
}
