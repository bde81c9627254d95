/*
 * Banner placements, each annotated with its lowercase SerializedName name.
 */
package com.talvotix.sdk.model.internal

import com.google.gson.annotations.SerializedName

enum class BannerPosition {
    @SerializedName("top") TOP,
    @SerializedName("bottom") BOTTOM
}
