/*
 * Decides whether a set of purchases meets all four PurchaseLimits rules. An empty rule set is
 * skipped and counts as met.
 */
@file:JvmName("PurchaseLimitsKt")

package com.talvotix.sdk.model.internal

internal fun PurchaseLimits.isCorresponds(purchases: Set<String>): Boolean {
    val isCorrespondsIncludeIfAll = includeIfAll.isEmpty() || purchases.containsAll(includeIfAll)
    val isCorrespondsIncludeIfAny = includeIfAny.isEmpty() || includeIfAny.any { purchases.contains(it) }
    // Fails only when every ID in the set was bought. For example, excludeIfAll {a, b} with
    // purchases {a} still passes.
    val isCorrespondsExcludeIfAll = excludeIfAll.isEmpty() || !purchases.containsAll(excludeIfAll)
    val isCorrespondsExcludeIfAny = excludeIfAny.isEmpty() || !excludeIfAny.any { purchases.contains(it) }

    return isCorrespondsIncludeIfAll
        && isCorrespondsIncludeIfAny
        && isCorrespondsExcludeIfAll
        && isCorrespondsExcludeIfAny
}
