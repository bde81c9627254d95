/*
 * Holds a nullable id and a raw result string from a reply.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

class VerifyPurchaseResponse {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("result")
    var result: String? = null
}

/**
 * Case-sensitive match on OK; null or other text gives false.
 */
internal val VerifyPurchaseResponse.success: Boolean
    get() = result == "OK"
