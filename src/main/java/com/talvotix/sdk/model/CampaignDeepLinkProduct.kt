/*
 * Describes a campaign product that opens a link, adding that link to the shared product fields.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.CardCreative

data class CampaignDeepLinkProduct(
    override val productId: String,
    override val productContext: Map<String, Any>,
    override val creative: CardCreative?,
    val link: String
) : CampaignProduct()
