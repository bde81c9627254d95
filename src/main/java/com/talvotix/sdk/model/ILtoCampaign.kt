/*
 * A limited-time offer: a campaign with an LTO context, known by its offer name.
 */
package com.talvotix.sdk.model

interface ILtoCampaign : ICampaign {
    val ltoContext: LtoContext
    val offerName: String
}
