/*
 * Generic envelope that holds an id and a result of type T, both null until set.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

class GaladrielResponse<T> {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("result")
    var result: T? = null
}
