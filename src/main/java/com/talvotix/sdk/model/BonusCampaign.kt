/*
 * A bonus campaign whose product list is derived from its nested campaigns, and whose copy can
 * swap in a new nested list.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

open class BonusCampaign(
    override val type: CampaignType,
    override val info: CampaignInfo,
    override val creative: Creative,
    override val nestedCampaigns: List<NestedCampaign>
): Campaign(), ICampaignWithCreative, ICampaignWithProducts {
    /**
     * Rebuilt on every read, with one product per nested campaign in order. creative is null
     * unless a creativeModel is present.
     */
    override val products: List<CampaignBonusProduct>
        get() = nestedCampaigns.map {
            CampaignBonusProduct(
                productId = it.productId,
                productContext = it.productContext,
                creative = it.creativeModel?.let { model -> model.getCardCreative() }
            )
        }

    /**
     * A null newNested keeps the current nested list.
     */
    override fun copyCampaign(newNested: List<NestedCampaign>?): BonusCampaign =
        BonusCampaign(type, info, creative, newNested ?: nestedCampaigns)
}
