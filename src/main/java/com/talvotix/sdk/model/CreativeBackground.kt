/*
 * Mutable background settings whose unset fields keep their defaults: not blurred, opacity 100 and
 * no color.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class CreativeBackground {

    @SerializedName("is_blurred")
    var isBlurred = false

    @SerializedName("opacity")
    var opacity: Int = 100

    @SerializedName("color")
    var color: String? = null
}
