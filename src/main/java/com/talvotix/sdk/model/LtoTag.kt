/*
 * Holds an LTO tag's name and its mutable display options, with the timer shown by default.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as JsonField

data class LtoTag(
    @field:JsonField("name") var name: String,
    @field:JsonField("is_timer_hidden") var isTimerHidden: Boolean = false,
    @field:JsonField("text") var text: String? = null,
)
