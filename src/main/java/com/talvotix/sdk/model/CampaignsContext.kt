/*
 * Holds the campaigns payload read from JSON, including campaigns, content groups, features,
 * default products, limits and the time the context was built.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.features.model.FeatureConfig
import com.google.gson.annotations.SerializedName as JsonName

class CampaignsContext {
    @JsonName("context_built_at") var contextBuildTime: Double = 0.0
    @JsonName("campaigns") var campaignModels: List<CampaignModel>? = null
    @JsonName("content") var content: Map<String, ContentGroup> = mapOf()
    @JsonName("default_content") var defaultContent: List<DefaultContentItem>? = null
    @JsonName("app_features") var features: Map<String, FeatureConfig>? = null
    @JsonName("stored_app_features") var storedFeatures: Map<String, FeatureConfig>? = null
    @JsonName("product_ids") var defaultProducts: List<DefaultProduct>? = null
    @JsonName("limits") var limits: Limits? = null

    /**
     * Returns null when no campaigns were read; otherwise each model becomes a Campaign bound to
     * the given userId, in the same order.
     */
    fun parsedCampaigns(userId: String): List<Campaign>? = campaignModels?.map { Campaign.createFrom(it, userId) }
}
