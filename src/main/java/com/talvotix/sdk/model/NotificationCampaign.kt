/*
 * Campaign holding only a type, info and a creative, with no nested campaigns or products of its
 * own.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

data class NotificationCampaign(
    override val type: CampaignType,
    override val info: CampaignInfo,
    override val creative: Creative
): Campaign(), ICampaignWithCreative {

    /**
     * Ignores newNested, since copy() reproduces type, info and creative unchanged.
     */
    override fun copyCampaign(newNested: List<NestedCampaign>?) = copy()

}
