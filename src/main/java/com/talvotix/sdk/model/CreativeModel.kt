/*
 * Joins a required type string with optional info and background, so reading type before it is
 * assigned throws.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class CreativeModel {
    @SerializedName("type")
    lateinit var type: String

    @SerializedName("info")
    var info: CreativeInfo? = null

    @SerializedName("background")
    var background: CreativeBackground? = null
}
