/*
 * Holds optional impression caps read from JSON; a key absent from the payload leaves its field
 * null.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class ImpressionLimit {
    @SerializedName(value = "global")
    var globalLimit: Int? = null

    /**
     * Filled from either the daily or the day key.
     */
    @SerializedName(value = "daily", alternate = ["day"])
    var dailyLimit: Int? = null

    @SerializedName(value = "session")
    var sessionLimit: Int? = null

    @SerializedName(value = "period_limit")
    var periodLimit: Int? = null

    @SerializedName(value = "period")
    var periodInMinutes: Long? = null
}
