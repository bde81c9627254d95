/*
 * Splash-screen description with a required type, optional timing context and optional custom
 * attributes.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class SplashscreenModel {

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("context")
    var context: SplashscreenContext? = null

    @SerializedName("customs")
    var attributes: Map<String, Any>? = null
}
