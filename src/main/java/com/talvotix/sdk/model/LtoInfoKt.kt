/*
 * Picks a badge's resource by priority: a Lottie URL first, then a compressed Lottie URL, else the
 * image URL, which becomes an empty string when null.
 */
@file:JvmName("LtoInfoKt")

package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.CreativeResource
import com.talvotix.sdk.model.internal.CreativeResourceType

internal fun BadgeCreativeInfo.getResource(): CreativeResource {
    lottieUrl?.let { url ->
        return CreativeResource(CreativeResourceType.LOTTIE, url)
    }

    compressedLottieUrl?.let { url ->
        return CreativeResource(CreativeResourceType.COMPRESSED_LOTTIE, url)
    }

    return CreativeResource(CreativeResourceType.IMAGE, imageUrl ?: "")
}
