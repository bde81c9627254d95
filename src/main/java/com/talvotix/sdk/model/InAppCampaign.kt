/*
 * Models a campaign with a creative whose nested campaigns each become one product entry.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

open class InAppCampaign(
    override val type: CampaignType,
    override val info: CampaignInfo,
    override val creative: Creative,
    internal override val nestedCampaigns: List<NestedCampaign>
) : Campaign(), ICampaignWithCreative, ICampaignWithProducts {

    /**
     * A null newNested keeps the current nested list; type, info and creative are reused.
     */
    internal override fun copyCampaign(newNested: List<NestedCampaign>?) =
        InAppCampaign(
            type = type,
            info = info,
            creative = creative,
            nestedCampaigns = newNested ?: nestedCampaigns
        )

    /**
     * Rebuilt from nestedCampaigns on every read, one product per nested campaign, in the same
     * order.
     */
    override val products: List<CampaignInAppProduct>
        get() = nestedCampaigns.map {
            CampaignInAppProduct(
                productId = it.productId,
                productContext = it.productContext,
                creative = it.creativeModel?.let {
                    it.getCardCreative()
                },
                type = it.type
            )
        }
}
