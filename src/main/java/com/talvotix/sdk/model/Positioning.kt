/*
 * Nullable holder of a period, a from/to range and fixed positions, each bound to an lf5 key.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class Positioning {

    @lf5("period")
    var period: Int? = null

    @lf5("from_value")
    var startPosition: Int? = null

    @lf5("to_value")
    var endPosition: Int? = null

    @lf5("in_list")
    var fixedPositions: Array<Int>? = null
}
