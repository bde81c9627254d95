/*
 * Holds a bonus product's id, context map and optional card creative for a campaign.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.CardCreative

data class CampaignBonusProduct(
    override val productId: String,
    override val productContext: Map<String, Any>,
    override val creative: CardCreative?
) : CampaignProduct()
