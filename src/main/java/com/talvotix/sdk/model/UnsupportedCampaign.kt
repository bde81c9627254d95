/*
 * Models a campaign of an unhandled type: every construction, including each copy, logs its info,
 * and copying discards the supplied nested campaigns.
 */
package com.talvotix.sdk.model

import unnamed.ErrorLogger

data class UnsupportedCampaign(override val type: CampaignType, override val info: CampaignInfo):
    Campaign() {

    init {
        ErrorLogger.log("Unsupported campaign detected (=$info)", null)
    }

    override fun copyCampaign(newNested: List<NestedCampaign>?): UnsupportedCampaign {
        return copy()
    }
}
