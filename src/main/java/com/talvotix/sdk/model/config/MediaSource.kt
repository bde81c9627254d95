/*
 * Holds optional attribution network, campaign and ad group names, defaulting to null.
 */
package com.talvotix.sdk.model.config

data class MediaSource(
    val network: String? = null,
    val campaign: String? = null,
    val adGroup: String? = null
)
