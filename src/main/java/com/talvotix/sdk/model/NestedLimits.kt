/*
 * Carries four nullable integer limits, each of which may be absent.
 */
package com.talvotix.sdk.model

internal data class NestedLimits (
    val global: Int?,
    val session: Int?,
    val daily: Int?,
    val activation: Int?
)
