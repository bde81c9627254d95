/*
 * Nullable holder of a period, a from/to range and fixed positions, each bound to a SerializedName key.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class Positioning {

    @SerializedName("period")
    var period: Int? = null

    @SerializedName("from_value")
    var startPosition: Int? = null

    @SerializedName("to_value")
    var endPosition: Int? = null

    @SerializedName("in_list")
    var fixedPositions: Array<Int>? = null
}
