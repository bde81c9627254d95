/*
 * Wraps one optional count read from the JSON period key.
 */
package com.talvotix.sdk.model

import unnamed.JsonName

data class ImpressionPeriodLimit(
    @JsonName(value = "period") val count: Int? = null
)
