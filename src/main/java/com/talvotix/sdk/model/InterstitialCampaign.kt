/*
 * Models a campaign that carries a splash screen.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Splashscreen

data class InterstitialCampaign(
    override val type: CampaignType,
    override val info: CampaignInfo,
    val splash: Splashscreen
) : Campaign() {

    /**
     * newNested is ignored, so the result is always an equal copy of this campaign.
     */
    internal override fun copyCampaign(newNested: List<NestedCampaign>?): InterstitialCampaign {
        return this.copy()
    }

}
