/*
 * Mutable reply with a nullable id and a success flag defaulting to false.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

class StoreResponse {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("result")
    var success: Boolean = false
}
