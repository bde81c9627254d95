/*
 * A campaign that shows a creative.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.Creative

interface ICampaignWithCreative {
    val creative: Creative
}
