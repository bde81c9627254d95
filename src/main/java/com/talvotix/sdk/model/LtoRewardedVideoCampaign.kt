/*
 * Adds an LTO context to a rewarded video campaign and uses the campaign name as the offer name. A
 * copy keeps the other fields and swaps nested campaigns only for a non-null list.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

internal class LtoRewardedVideoCampaign(
    type: CampaignType,
    info: CampaignInfo,
    creative: Creative,
    nestedCampaigns: List<NestedCampaign>,
    override val ltoContext: LtoContext,
) : RewardedVideoCampaign(type, info, creative, nestedCampaigns),
    ILtoCampaign {

    override val offerName: String
        get() = name

    override fun copyCampaign(newNested: List<NestedCampaign>?): LtoRewardedVideoCampaign {
        return LtoRewardedVideoCampaign(type, info, creative, newNested ?: nestedCampaigns, ltoContext)
    }

    /**
     * Makes clone public and delegates to the superclass, passing on its
     * CloneNotSupportedException.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
