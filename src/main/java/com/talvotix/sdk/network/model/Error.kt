/*
 * The error of a JSON-RPC reply: its code (3 expired token, 5 revoked token, 10 app not supported,
 * 15 invalid purchase, 16 invalid Google credentials, 400 unexpected error) and message.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

class Error {
    @SerializedName("code")
    var code: Int? = null

    @SerializedName("message")
    var message: String? = null
}
