/*
 * A campaign that offers products built from its nested campaigns.
 */
package com.talvotix.sdk.model

interface ICampaignWithProducts {
    val products: List<CampaignProduct>
}
