/*
 * Holds a referrer's key; reading id before it is set throws.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class ReferrerItem {
    @SerializedName("key")
    lateinit var id: String
}
