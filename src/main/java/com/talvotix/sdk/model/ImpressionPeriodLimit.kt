/*
 * Wraps one optional count read from the JSON period key.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

data class ImpressionPeriodLimit(
    @SerializedName(value = "period") val count: Int? = null
)
