/*
 * Holds the campaigns payload read from JSON, including campaigns, content groups, features,
 * default products, limits and the time the context was built.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.features.model.FeatureConfig
import com.google.gson.annotations.SerializedName

class CampaignsContext {
    @SerializedName("context_built_at") var contextBuildTime: Double = 0.0
    @SerializedName("campaigns") var campaignModels: List<CampaignModel>? = null
    @SerializedName("content") var content: Map<String, ContentGroup> = mapOf()
    @SerializedName("default_content") var defaultContent: List<DefaultContentItem>? = null
    @SerializedName("app_features") var features: Map<String, FeatureConfig>? = null
    @SerializedName("stored_app_features") var storedFeatures: Map<String, FeatureConfig>? = null
    @SerializedName("product_ids") var defaultProducts: List<DefaultProduct>? = null
    @SerializedName("limits") var limits: Limits? = null

    /**
     * Returns null when no campaigns were read; otherwise each model becomes a Campaign bound to
     * the given userId, in the same order.
     */
    fun parsedCampaigns(userId: String): List<Campaign>? = campaignModels?.map { Campaign.createFrom(it, userId) }
}
