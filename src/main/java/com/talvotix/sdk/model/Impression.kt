package com.talvotix.sdk.model

/**
 * Data class that holds ad (creative) impression data
 */
data class Impression(
    /**
     * Name of the campaign.
     */
    val campaignName: String,

    /**
     * A flag telling if the campaign is a default one.
     */
    val isDefaultConfig: Boolean,

    /**
     * Total number of impressions of the particular campaign.
     */
    val impressionNumber: Int,

    /**
     * Number of impressions of the particular campaign within the current user session.
     */
    val sessionImpressionNumber: Int,

    /**
     * Total number of impressions for the particular campaign type.
     */
    val campaignTypeImpressionNumber: Int,

    /**
     * Number of impressions for the particular campaign type within the current user session.
     */
    val campaignTypeSessionImpressionNumber: Int,

    /**
     * Current event name
     */
    val eventName: String,

    /**
     * Total number of recognized events.
     */
    val eventNumber: Int,

    /**
     * Total number of recognized events within the current user session.
     */
    val sessionEventNumber: Int,

    /**
     * Number of the current session.
     */
    val sessionNumber: Int,

    /**
     * Product id assigned to the user, if any.
     */
    val productId: String?,

    /**
     * Parameters assigned to the user, if any.
     */
    val parameters: Map<String, String>?,

    /**
     * Id of the displayed (rendered) ad.
     */
    val creativeId: String?,

    /**
     * Name of the store the current application is available from.
     */
    val storeName: String?
)
