/*
 * Holds an LTO tag's name and its mutable display options, with the timer shown by default.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

data class LtoTag(
    @field:SerializedName("name") var name: String,
    @field:SerializedName("is_timer_hidden") var isTimerHidden: Boolean = false,
    @field:SerializedName("text") var text: String? = null,
)
