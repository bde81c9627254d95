/*
 * What every campaign exposes to code that does not know its kind: its info.
 */
package com.talvotix.sdk.model

interface ICampaign {
    val info: CampaignInfo
}
