/*
 * Pairs a creative type string with its CardCreativeInfo display data.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as JsonName

data class CardCreativeModel(
    @JsonName("type") val type: String,
    @JsonName("info") val info: CardCreativeInfo
)
