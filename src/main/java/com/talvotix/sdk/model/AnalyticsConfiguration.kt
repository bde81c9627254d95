/*
 * Holds analytics group size and sync interval; either may be null.
 */
package com.talvotix.sdk.model

internal data class AnalyticsConfiguration(
    val groupSize: Int?,
    val syncIntervalInSeconds: Int?
)
