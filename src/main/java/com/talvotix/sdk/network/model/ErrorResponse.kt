/*
 * Holds an optional error and id, both null until set; the ErrorResponseKt extensions read its
 * error code.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as lf5

class ErrorResponse {
    @lf5("error")
    var error: Error? = null

    @lf5("id")
    var id: String? = null
}
