/*
 * Models a campaign of an unhandled type: every construction, including each copy, logs its info,
 * and copying discards the supplied nested campaigns.
 */
package com.talvotix.sdk.model

import unnamed.TalvotixLogger

data class UnsupportedCampaign(override val type: CampaignType, override val info: CampaignInfo):
    Campaign() {

    init {
        TalvotixLogger.log(
            Thread.currentThread(),
            StringBuilder("[Talvotix]["),
            ']',
            "Unsupported campaign detected (=$info)"
        )
    }

    override fun copyCampaign(newNested: MutableList<NestedCampaign>): UnsupportedCampaign {
        return copy()
    }
}
