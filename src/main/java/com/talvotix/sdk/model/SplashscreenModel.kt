/*
 * Splash-screen description with a required type, optional timing context and optional custom
 * attributes.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class SplashscreenModel {

    @lf5("type")
    lateinit var type: String

    @lf5("context")
    var context: SplashscreenContext? = null

    @lf5("customs")
    var attributes: Map<String, Any>? = null
}
