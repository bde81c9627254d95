/*
 * Pairs a progress value of any type with an optional weight; both may be null.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as lf5

data class SaveStateParams(
    @lf5("progress")
    val progress: Any?,
    @lf5("weight")
    val weight: Int?,
)
