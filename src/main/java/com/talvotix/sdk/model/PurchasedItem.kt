/*
 * Holds a purchased product's key; reading product before it is set throws.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class PurchasedItem {
    @lf5("key")
    lateinit var product: String
}
