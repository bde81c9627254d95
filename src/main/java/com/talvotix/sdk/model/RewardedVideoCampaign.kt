/*
 * Campaign whose nested campaigns each turn into a rewarded product for display. Copies keep type,
 * info and creative and may swap in a different nested list.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

open class RewardedVideoCampaign(
    override val type: CampaignType,
    override val info: CampaignInfo,
    override val creative: Creative,
    override val nestedCampaigns: List<NestedCampaign>
) : Campaign(), ICampaignWithCreative, ICampaignWithProducts, Cloneable {

    /**
     * A null newNested keeps the current list, while any non-null list replaces it, even an empty
     * one.
     */
    override fun copyCampaign(newNested: List<NestedCampaign>?) =
        RewardedVideoCampaign(type, info, creative, newNested ?: nestedCampaigns)

    /**
     * Builds one CampaignRewardedProduct per nested campaign, in order, into a new mutable list. A
     * missing creativeModel gives a null card creative, and a null count becomes 0.
     */
    override val products get() = nestedCampaigns.mapTo(mutableListOf()) {
        val creativeModel = it.creativeModel
        CampaignRewardedProduct(
            it.productId,
            it.productContext,
            if (creativeModel != null) creativeModel.getCardCreative() else null,
            it.count ?: 0
        )
    }

    public override fun clone(): Any {
        return super.clone()
    }
}
