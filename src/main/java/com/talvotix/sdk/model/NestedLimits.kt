/*
 * Carries four nullable integer limits, each of which may be absent.
 */
package com.talvotix.sdk.model

data class NestedLimits (
    val global: Int?,
    val session: Int?,
    val daily: Int?,
    val activation: Int?
)
