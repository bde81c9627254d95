/*
 * Describes a rewarded campaign product, adding a reward count to the CampaignProduct fields.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.CardCreative

data class CampaignRewardedProduct(
    override val productId: String,
    override val productContext: Map<String, Any>,
    override val creative: CardCreative?,
    val count: Int
) : CampaignProduct()
