/*
 * Holds optional impression caps read from JSON; a key absent from the payload leaves its field
 * null.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as JsonName

class ImpressionLimit {
    @JsonName(value = "global")
    var globalLimit: Int? = null

    /**
     * Filled from either the daily or the day key.
     */
    @JsonName(value = "daily", alternate = ["day"])
    var dailyLimit: Int? = null

    @JsonName(value = "session")
    var sessionLimit: Int? = null

    @JsonName(value = "period_limit")
    var periodLimit: Int? = null

    @JsonName(value = "period")
    var periodInMinutes: Long? = null
}
