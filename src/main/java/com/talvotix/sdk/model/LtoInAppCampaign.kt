/*
 * Extends an in-app campaign with an LtoContext and uses the campaign name as its offer name.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

class LtoInAppCampaign(
    type: CampaignType,
    info: CampaignInfo,
    creative: Creative,
    nestedCampaigns: List<NestedCampaign>,
    override val ltoContext: LtoContext
) : InAppCampaign(type, info, creative, nestedCampaigns), ILtoCampaign {

    /**
     * Builds this subclass rather than a plain InAppCampaign, so the copy keeps its ltoContext; a
     * null newNested keeps the current list.
     */
    internal override fun copyCampaign(newNested: List<NestedCampaign>?) =
        LtoInAppCampaign(
            type = type,
            info = info,
            creative = creative,
            nestedCampaigns = newNested ?: nestedCampaigns,
            ltoContext = ltoContext,
        )

    override val offerName: String get() = name
}
