/*
 * Maps a SplashscreenModel to a splash kind chosen by its type string: "no", "loader" or "popup".
 * Any other type gives null. A missing context value becomes 0.0 or false, and missing attributes
 * become an empty map, so every splash that is built has all its fields set.
 */
package com.talvotix.sdk.model.internal

import com.talvotix.sdk.model.SplashscreenModel

sealed class Splashscreen {

    abstract val attributes: Map<String, Any>

    internal companion object {
        internal fun createFromModel(splashscreenModel: SplashscreenModel) : Splashscreen? =
            when (splashscreenModel.type) {
                "no" -> {
                    NoSplash(
                        timeout = splashscreenModel.context?.timeout ?: 0.0,
                        attributes = splashscreenModel.attributes ?: emptyMap(),
                    )
                }
                "loader" -> {
                    LoaderSplash(
                        minTime = splashscreenModel.context?.minTime ?: 0.0,
                        maxTime = splashscreenModel.context?.maxTime ?: 0.0,
                        attributes = splashscreenModel.attributes ?: emptyMap(),
                    )
                }
                "popup" -> {
                    // A popup reads four context values. For example, a context with only timeout
                    // 5.0 gives time 0.0, timeout 5.0, maxWaitingTime 0.0 and isForced false.
                    PopupSplash(
                        time = splashscreenModel.context?.time ?: 0.0,
                        timeout = splashscreenModel.context?.timeout ?: 0.0,
                        maxWaitingTime = splashscreenModel.context?.maxTime ?: 0.0,
                        isForced = splashscreenModel.context?.isForced ?: false,
                        attributes = splashscreenModel.attributes ?: emptyMap(),
                    )
                }
                else -> null
            }
    }
}
