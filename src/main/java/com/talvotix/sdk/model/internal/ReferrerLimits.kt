/*
 * Referrer ID sets to include and exclude, checked by isCorresponds.
 */
package com.talvotix.sdk.model.internal

data class ReferrerLimits(
    val includeIds: Set<String>,
    val excludeIds: Set<String>,
)
