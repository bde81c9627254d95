/*
 * Holds a limit id and its allowed impressions per period.
 */
package com.talvotix.sdk.model.internal

internal data class TempPeriodLimitsModel(
    val limitId: Long,
    val impressionsPerPeriod: Int
)
