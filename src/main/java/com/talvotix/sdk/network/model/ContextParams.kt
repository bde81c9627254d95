/*
 * Carries campaign scopes, campaign types to exclude and acquisition attribution values, all under
 * snake_case tags.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as lf5

/**
 * Some property names differ from their tags, such as network under media_source; the cost fields
 * and mmp default to null, so callers may omit them.
 */
data class ContextParams(
    @lf5("scopes")
    val scopes: Set<String>,
    @lf5("denied_testing_campaign_types")
    val disabledCampaignTypes: Set<String>,
    @lf5("media_source")
    val network: String?,
    @lf5("acquisition_campaign_name")
    val campaign: String?,
    @lf5("acquisition_ad_group_name")
    val adGroup: String?,

    @lf5("acquisition_cost_value")
    val acquisitionCostValue: String? = null,

    @lf5("acquisition_cost_currency")
    val acquisitionCostCurrency: String?= null,

    @lf5("acquisition_cost_model")
    val acquisitionCostModel: String?= null,

    @lf5("mmp")
    val mmp: String?= null
)
