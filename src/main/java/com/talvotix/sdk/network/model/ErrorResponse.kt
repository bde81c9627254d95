/*
 * Holds an optional error and id, both null until set; the ErrorResponseKt extensions read its
 * error code.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

class ErrorResponse {
    @SerializedName("error")
    var error: Error? = null

    @SerializedName("id")
    var id: String? = null
}
