/*
 * Describes a promoted application. Every field is optional, defaults to null and carries a SerializedName
 * key in snake_case.
 */
package com.talvotix.sdk.model.internal

import com.google.gson.annotations.SerializedName

data class PromotedApplication(
    @SerializedName("bundle_id")
    val bundleId: String? = null,
    @SerializedName("store_link")
    val storeLink: String? = null,
    @SerializedName("mediation_model")
    val mediationModel: String? = null,
    @SerializedName("raw_promo_link")
    val rawPromoLink: String? = null,
)
