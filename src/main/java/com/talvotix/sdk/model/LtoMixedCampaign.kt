/*
 * Adds an LTO context to a mixed campaign and uses the campaign name as the offer name.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

internal class LtoMixedCampaign(
    type: CampaignType,
    info: CampaignInfo,
    creative: Creative,
    nestedCampaigns: List<NestedCampaign>,
    override val ltoContext: LtoContext,
) : MixedCampaign(type, info, creative, nestedCampaigns),
    ILtoCampaign {

    override val offerName: String
        get() = name

    /**
     * The copy keeps the type, info, creative and LTO context, and replaces nested campaigns only
     * when a non-null list is given.
     */
    override fun copyCampaign(newNested: List<NestedCampaign>?): LtoMixedCampaign {
        return LtoMixedCampaign(type, info, creative, newNested ?: nestedCampaigns, ltoContext)
    }
}
