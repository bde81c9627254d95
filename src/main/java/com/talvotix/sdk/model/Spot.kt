/*
 * Holds a spot's name; reading it before it is set throws.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class Spot {
    @lf5("name")
    lateinit var name: String
}
