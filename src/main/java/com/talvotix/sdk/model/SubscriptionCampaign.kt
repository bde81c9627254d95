/*
 * Campaign whose nested campaigns each become a subscription product. It shares the
 * copy-and-replace pattern of the rewarded campaign but passes no count.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

open class SubscriptionCampaign(
    override val type: CampaignType,
    override val info: CampaignInfo,
    override val creative: Creative,
    override val nestedCampaigns: List<NestedCampaign>
) : Campaign(), ICampaignWithCreative, ICampaignWithProducts {

    /**
     * A null newNested keeps the current nested list, while any non-null list, empty included,
     * replaces it.
     */
    override fun copyCampaign(newNested: List<NestedCampaign>?) =
        SubscriptionCampaign(type, info, creative, newNested ?: nestedCampaigns)

    /**
     * Maps each nested campaign in order into a new ArrayList. A null creativeModel yields a null
     * card creative, and any count on the nested campaign is ignored here.
     */
    override val products get() = nestedCampaigns.mapTo(ArrayList()) {
        val creativeModel = it.creativeModel
        CampaignSubscriptionProduct(
            it.productId,
            it.productContext,
            if (creativeModel != null) creativeModel.getCardCreative() else null
        )
    }

}
