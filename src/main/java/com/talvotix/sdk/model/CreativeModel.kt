/*
 * Joins a required type string with optional info and background, so reading type before it is
 * assigned throws.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class CreativeModel {
    @lf5("type")
    lateinit var type: String

    @lf5("info")
    var info: CreativeInfo? = null

    @lf5("background")
    var background: CreativeBackground? = null
}
