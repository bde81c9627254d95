/*
 * Pairs a progress value of any type with an optional weight; both may be null.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

data class SaveStateParams(
    @SerializedName("progress")
    val progress: Any?,
    @SerializedName("weight")
    val weight: Int?,
)
