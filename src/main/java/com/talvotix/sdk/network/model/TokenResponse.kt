/*
 * Mutable reply whose token is read from the result key, null until set.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

class TokenResponse {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("result")
    var token: String? = null
}
