/*
 * Ties a shown campaign to the source that triggered it and builds string keys from them.
 * Per-impression data such as the creative id, event name and event params are read straight from
 * the campaign and source. The top-level key functions can also be called without an impression,
 * so keys built elsewhere match these.
 */
package com.talvotix.sdk.model

data class CampaignImpression(
    val campaign: Campaign,
    val source: ImpressionSource,
    val isDefaultCampaign: Boolean,
    private val params: Map<String, Any>?,
) {
    /**
     * For campaign "Sale" and source "menu", the key is "Sale-menu-" followed by the source type's
     * raw value.
     */
    val keyCampaignBySource: String
        get() = keyCampaignWithSource(campaign.name, source.name, source.type)

    val keyCampaignBySourceType: String
        get() = keyCampaignWithSourceType(campaign.name, source.type)

    val keyCampaignTypeBySourceType: String
        get() = keyCampaignTypeWithSourceType(campaign.type, source.type)

    /**
     * This is null when the campaign has no creative support or no creative.
     */
    val creativeId: String?
        get() = (campaign as? ICampaignWithCreative)?.creative?.creativeId

    /**
     * Returns the first nested campaign with a matching product id, or null when there is none.
     */
    fun nestedCampaign(productId: String): NestedCampaign? = campaign
        .nestedCampaigns
        ?.find { it.productId == productId }

    val eventName: String
        get() = source.name

    /**
     * Every value is turned into text with toString; this is null only when no params were given.
     */
    val eventParams: Map<String, String>?
        get() = params?.mapValues { (_, value) -> value.toString() }
}

fun keyCampaignTypeWithSourceType(campaignType: CampaignType, sourceType: ImpressionSource.SourceType): String =
    "${campaignType.rawValue}-${sourceType.rawValue}"

fun keyCampaignWithSource(campaignName: String, source: String, type: ImpressionSource.SourceType): String =
    "$campaignName-$source-${type.rawValue}"

fun keyCampaignWithSourceType(campaignName: String, type: ImpressionSource.SourceType): String =
    "$campaignName-${type.rawValue}"
