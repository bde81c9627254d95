/*
 * Holds campaign metadata mapped from JSON keys such as banner_position and promoted_link. Every
 * property is mutable and starts as null, so readers must handle any of them being unset.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.BannerPosition
import com.talvotix.sdk.model.internal.PromotedApplication
import com.google.gson.annotations.SerializedName

class MetaInfo {
    @SerializedName("banner_position")
    var bannerPosition: BannerPosition? = null

    @SerializedName("promoted_link")
    var promotedLink: String? = null

    @SerializedName("creative")
    var creative: CreativeModel? = null

    @SerializedName("splashscreen")
    var splash: SplashscreenModel? = null

    @SerializedName("promoted_application")
    var application: PromotedApplication? = null
}
