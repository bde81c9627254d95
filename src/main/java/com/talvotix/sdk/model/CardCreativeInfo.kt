/*
 * Holds a card creative's display text, button labels, media URLs and custom attributes, with each
 * field defaulting to null.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as JsonName

data class CardCreativeInfo(
    @JsonName("title") val title: String? = null,
    @JsonName("text") val text: String? = null,
    @JsonName("action_btn") val actionBtn: String? = null,
    @JsonName("close_btn") val closeBtn: String? = null,
    @JsonName("image") var imageUrl: String? = null,
    @JsonName("lottie") var lottieUrl: String? = null,
    @JsonName("compressed_lottie") var compressedLottieUrl: String? = null,
    @JsonName("customs") var attributes: Map<String, Any>? = null
)
