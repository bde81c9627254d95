/*
 * Generic envelope that holds an id and a result of type T, both null until set.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as lf5

class GaladrielResponse<T> {
    @lf5("id")
    var id: String? = null

    @lf5("result")
    var result: T? = null
}
