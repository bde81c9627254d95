/*
 * Mutable, JSON-mapped badge creative data, including timer settings, attributes, tag, texts, and
 * image or Lottie URLs.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as JsonKey

class BadgeCreativeInfo {
    @JsonKey("last_minutes_timer")
    var lastMinutesTimer : Int? = null;

    @JsonKey("is_timer_hidden")
    var isTimerHidden : Boolean = false;

    /**
     * The JSON key "value" fills attributes, so the field and key names differ.
     */
    @JsonKey("value")
    var attributes : Map<String, Any>? = null;

    /**
     * This is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    @JsonKey("tag")
    lateinit var tag : String;

    @JsonKey("title")
    var title : String? = null;

    @JsonKey("text")
    var labelText : String? = null;

    @JsonKey("image")
    var imageUrl : String? = null;

    @JsonKey("lottie")
    var lottieUrl : String? = null;

    @JsonKey("compressed_lottie")
    var compressedLottieUrl : String? = null;
}
