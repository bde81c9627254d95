/*
 * Wraps one optional count read from the JSON period key.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as JsonName

data class ImpressionPeriodLimit(
    @JsonName(value = "period") val count: Int? = null
)
