/*
 * Adds an LTO context to a subscription campaign and uses the campaign name as the offer name. A
 * copy keeps every other field and replaces nested campaigns only when newNested is not null.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

internal class LtoSubscriptionCampaign(
    type: CampaignType,
    info: CampaignInfo,
    creative: Creative,
    nestedCampaigns: List<NestedCampaign>,
    override val ltoContext: LtoContext,
) : SubscriptionCampaign(type, info, creative, nestedCampaigns),
    ILtoCampaign {

    override val offerName: String
        get() = name

    override fun copyCampaign(newNested: List<NestedCampaign>?): LtoSubscriptionCampaign {
        return LtoSubscriptionCampaign(type, info, creative, newNested ?: nestedCampaigns, ltoContext)
    }
}
