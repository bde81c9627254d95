/*
 * Describes a promoted application. Every field is optional, defaults to null and carries an lf5
 * key in snake_case.
 */
package com.talvotix.sdk.model.internal

import com.google.gson.annotations.SerializedName as lf5

data class PromotedApplication(
    @lf5("bundle_id")
    val bundleId: String? = null,
    @lf5("store_link")
    val storeLink: String? = null,
    @lf5("mediation_model")
    val mediationModel: String? = null,
    @lf5("raw_promo_link")
    val rawPromoLink: String? = null,
)
