/*
 * Pairs a creative type string with its CardCreativeInfo display data.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

data class CardCreativeModel(
    @SerializedName("type") val type: String,
    @SerializedName("info") val info: CardCreativeInfo
)
