/*
 * A campaign carrying the position where its banner is placed.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.BannerPosition

internal data class BannerCampaign(
    override val type: CampaignType,
    override val info: CampaignInfo,
    val position: BannerPosition
): Campaign() {
    /**
     * Ignores newNested and returns a field-for-field copy.
     */
    override fun copyCampaign(newNested: List<NestedCampaign>?): BannerCampaign = copy()
}
