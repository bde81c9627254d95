/*
 * The product id is required, type may stay null, and productContext falls back to an empty map.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class DefaultProduct {
    @SerializedName("product_id")
    lateinit var productId: String

    @SerializedName("type")
    var type: ProductType? = null

    @SerializedName("product_context")
    var productContext: Map<String, Any> = emptyMap()
}
