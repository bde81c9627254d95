/*
 * Campaign with a creative that points the user to a PromoDestination and carries no nested
 * campaigns.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

open class PromoCampaign(
    override val type: CampaignType,
    override val info: CampaignInfo,
    override val creative: Creative,
    val destination: PromoDestination
) : Campaign(), ICampaignWithCreative {

    /**
     * Ignores newNested and builds a fresh PromoCampaign from the same four fields, so a subclass
     * instance copies down to a plain PromoCampaign.
     */
    override fun copyCampaign(newNested: List<NestedCampaign>?) =
        PromoCampaign(type, info, creative, destination)

}
