/*
 * A campaign that has a creative and carries nested campaigns, and exposes those nested campaigns
 * as products.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

internal open class MixedCampaign(
    override val type: CampaignType,
    override val info: CampaignInfo,
    override val creative: Creative,
    override val nestedCampaigns: List<NestedCampaign>,
) : Campaign(),
    ICampaignWithCreative,
    ICampaignWithProducts {

    /**
     * Keeps, in order, each nested campaign that CampaignProduct.createFromModel turns into a
     * product and drops those that yield null, so the list can be shorter or empty.
     */
    override val products: List<CampaignProduct>
        get() = nestedCampaigns.mapNotNull { CampaignProduct.createFromModel(it) }

    /**
     * A null newNested keeps the current nested list.
     */
    override fun copyCampaign(newNested: List<NestedCampaign>?): MixedCampaign {
        return MixedCampaign(type, info, creative, newNested ?: nestedCampaigns)
    }
}
