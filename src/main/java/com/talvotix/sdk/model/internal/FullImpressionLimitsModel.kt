/*
 * Bundles impression caps for one campaign type (global, session, daily, per-period) plus any
 * temporary period limits.
 */
package com.talvotix.sdk.model.internal

internal data class FullImpressionLimitsModel(
    val globalLimit: Int?,
    val sessionLimit: Int?,
    val dailyLimit: Int?,
    val periodLimit: Int?,
    val periodMinutes: Long?,
    val tempLimits: List<TempPeriodLimitsModel>,
)
