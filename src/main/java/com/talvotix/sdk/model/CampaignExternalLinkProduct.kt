/*
 * Describes a campaign product whose offer is an external link, with the product's id, context
 * data and optional card creative.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.CardCreative

data class CampaignExternalLinkProduct(
    override val productId: String,
    override val productContext: Map<String, Any>,
    override val creative: CardCreative?,
    val link: String,
) : CampaignProduct()
