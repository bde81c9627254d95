/*
 * Adds an LTO context to a promo campaign and uses the campaign name as the offer name.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

internal class LtoPromoCampaign(
    type: CampaignType,
    info: CampaignInfo,
    creative: Creative,
    destination: PromoDestination,
    override val ltoContext: LtoContext,
) : PromoCampaign(type, info, creative, destination),
    ILtoCampaign {

    override val offerName: String
        get() = name

    /**
     * newNested is not passed on, so the copy always has the same fields as this campaign.
     */
    override fun copyCampaign(newNested: List<NestedCampaign>?): LtoPromoCampaign {
        return LtoPromoCampaign(type, info, creative, destination, ltoContext)
    }
}
