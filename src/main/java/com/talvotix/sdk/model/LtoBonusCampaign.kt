/*
 * Extends a bonus campaign with an LtoContext and uses the campaign name as its offer name.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

class LtoBonusCampaign(
    type: CampaignType,
    info: CampaignInfo,
    creative: Creative,
    nestedCampaigns: List<NestedCampaign>,
    override val ltoContext: LtoContext
) : BonusCampaign(type, info, creative, nestedCampaigns), ILtoCampaign {

    /**
     * Builds this subclass rather than a plain BonusCampaign, so the copy keeps its ltoContext; a
     * null newNested keeps the current list.
     */
    internal override fun copyCampaign(newNested: List<NestedCampaign>?) =
        LtoBonusCampaign(
            type = type,
            info = info,
            creative = creative,
            nestedCampaigns = newNested ?: nestedCampaigns,
            ltoContext = ltoContext,
        )

    override val offerName: String get() = name
}
