/*
 * Four sets of purchase IDs that isCorresponds checks a user's purchases against.
 */
package com.talvotix.sdk.model.internal

data class PurchaseLimits(
    val excludeIfAll: Set<String>,
    val excludeIfAny: Set<String>,
    val includeIfAll: Set<String>,
    val includeIfAny: Set<String>,
)
