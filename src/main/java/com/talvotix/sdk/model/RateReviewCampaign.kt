/*
 * Campaign asking for a rating or review, made of only a type, info and a creative.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

data class RateReviewCampaign(
    override val type: CampaignType,
    override val info: CampaignInfo,
    override val creative: Creative
) : Campaign(), ICampaignWithCreative {

    /**
     * Ignores newNested, because copy() reproduces this campaign's three fields unchanged.
     */
    override fun copyCampaign(newNested: List<NestedCampaign>?) = copy()

}
