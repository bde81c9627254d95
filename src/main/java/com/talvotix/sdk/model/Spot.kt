/*
 * Holds a spot's name; reading it before it is set throws.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class Spot {
    @SerializedName("name")
    lateinit var name: String
}
