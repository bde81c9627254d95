/*
 * Mutable reply whose token is read from the result key, null until set.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as JsonKey

class TokenResponse {
    @JsonKey("id")
    var id: String? = null

    @JsonKey("result")
    var token: String? = null
}
