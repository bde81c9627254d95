/*
 * Banner placements, each annotated with its lowercase lf5 name.
 */
package com.talvotix.sdk.model.internal

import com.google.gson.annotations.SerializedName as lf5

enum class BannerPosition {
    @lf5("top") TOP,
    @lf5("bottom") BOTTOM
}
