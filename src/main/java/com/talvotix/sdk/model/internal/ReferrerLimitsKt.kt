/*
 * Matches a referrer ID against ReferrerLimits. A null ID fails any non-empty include set but
 * passes any exclude set.
 */
@file:JvmName("ReferrerLimitsKt")

package com.talvotix.sdk.model.internal

internal fun ReferrerLimits.isCorresponds(referrerId: String?): Boolean {
    val isCorrespondsIncludeIds = includeIds.isEmpty() || includeIds.contains(referrerId)
    val isCorrespondsExcludeIds = excludeIds.isEmpty() || !excludeIds.contains(referrerId)

    return isCorrespondsIncludeIds && isCorrespondsExcludeIds
}
