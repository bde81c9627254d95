/*
 * Kinds of product id, each carrying a snake_case string as its value.
 */
package com.talvotix.sdk.purchases.trusted

enum class ProductIdType(val value:String) {
    ConsumableProductId("consumable_product_id"),
    NonConsumableProductId("non_consumable_product_id"),
    SubscriptionProductId("subscription_product_id")
}
