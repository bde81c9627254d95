/*
 * Lists the kinds of product a campaign can offer. Each constant carries its own lf5 key string,
 * so renaming a constant leaves its tag as it is.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

enum class ProductType {
    @lf5("consumable_product_id") CONSUMABLE,
    @lf5("non_consumable_product_id") NON_CONSUMABLE,
    @lf5("subscription_product_id") SUBSCRIPTION,
    @lf5("rewarded_product_id") REWARDED,
    @lf5("bonus_product_id") BONUS,
    @lf5("info_product_id") INFO,
    @lf5("external_product_id") EXTERNAL_LINK,
    @lf5("deeplink_product_id") DEEP_LINK,
    @lf5("cross_promo_product_id") CROSS_PROMO
}
