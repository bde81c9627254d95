/*
 * Converts a card creative model into the public CardCreative, turning missing text fields into
 * empty strings and choosing exactly one media resource.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.CardCreative
import com.talvotix.sdk.model.internal.CreativeResource
import com.talvotix.sdk.model.internal.CreativeResourceType

internal fun CardCreativeModel.getCardCreative(): CardCreative =
    CardCreative(
        title = info.title.orEmpty(),
        text = info.text.orEmpty(),
        resource = info.getResource(),
        actionButtonTitle = info.actionBtn.orEmpty(),
        closeButtonTitle = info.closeBtn.orEmpty(),
        attributes = info.attributes.orEmpty()
    )

private fun CardCreativeInfo.getResource(): CreativeResource {
    // Resource precedence is lottieUrl, then compressedLottieUrl, then imageUrl. For example,
    // compressedLottieUrl plus imageUrl yields COMPRESSED_LOTTIE, and no URLs yields IMAGE with an
    // empty string.
    return lottieUrl?.let {
        CreativeResource(CreativeResourceType.LOTTIE, it)
    } ?: compressedLottieUrl?.let {
        CreativeResource(CreativeResourceType.COMPRESSED_LOTTIE, it)
    } ?: CreativeResource(CreativeResourceType.IMAGE, imageUrl.orEmpty())
}
