/*
 * Mutable reply with a nullable id and a success flag defaulting to false.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as JsonKey

class StoreResponse {
    @JsonKey("id")
    var id: String? = null

    @JsonKey("result")
    var success: Boolean = false
}
