/*
 * The product id is required, type may stay null, and productContext falls back to an empty map.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class DefaultProduct {
    @lf5("product_id")
    lateinit var productId: String

    @lf5("type")
    var type: ProductType? = null

    @lf5("product_context")
    var productContext: Map<String, Any> = emptyMap()
}
