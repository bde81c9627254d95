/*
 * Carries campaign scopes, campaign types to exclude and acquisition attribution values, all under
 * snake_case tags.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their tags, such as network under media_source; the cost fields
 * and mmp default to null, so callers may omit them.
 */
data class ContextParams(
    @SerializedName("scopes")
    val scopes: Set<String>,
    @SerializedName("denied_testing_campaign_types")
    val disabledCampaignTypes: Set<String>,
    @SerializedName("media_source")
    val network: String?,
    @SerializedName("acquisition_campaign_name")
    val campaign: String?,
    @SerializedName("acquisition_ad_group_name")
    val adGroup: String?,

    @SerializedName("acquisition_cost_value")
    val acquisitionCostValue: String? = null,

    @SerializedName("acquisition_cost_currency")
    val acquisitionCostCurrency: String?= null,

    @SerializedName("acquisition_cost_model")
    val acquisitionCostModel: String?= null,

    @SerializedName("mmp")
    val mmp: String?= null
)
