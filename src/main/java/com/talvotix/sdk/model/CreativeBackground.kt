/*
 * Mutable background settings whose unset fields keep their defaults: not blurred, opacity 100 and
 * no color.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class CreativeBackground {

    @lf5("is_blurred")
    var isBlurred = false

    @lf5("opacity")
    var opacity: Int = 100

    @lf5("color")
    var color: String? = null
}
