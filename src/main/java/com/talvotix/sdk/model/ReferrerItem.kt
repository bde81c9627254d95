/*
 * Holds a referrer's key; reading id before it is set throws.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class ReferrerItem {
    @lf5("key")
    lateinit var id: String
}
