/*
 * Mutable, JSON-mapped badge creative data, including timer settings, attributes, tag, texts, and
 * image or Lottie URLs.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class BadgeCreativeInfo {
    @SerializedName("last_minutes_timer")
    var lastMinutesTimer : Int? = null;

    @SerializedName("is_timer_hidden")
    var isTimerHidden : Boolean = false;

    /**
     * The JSON key "value" fills attributes, so the field and key names differ.
     */
    @SerializedName("value")
    var attributes : Map<String, Any>? = null;

    /**
     * This is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("tag")
    lateinit var tag : String;

    @SerializedName("title")
    var title : String? = null;

    @SerializedName("text")
    var labelText : String? = null;

    @SerializedName("image")
    var imageUrl : String? = null;

    @SerializedName("lottie")
    var lottieUrl : String? = null;

    @SerializedName("compressed_lottie")
    var compressedLottieUrl : String? = null;
}
