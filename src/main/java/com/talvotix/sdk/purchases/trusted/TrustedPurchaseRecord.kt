/*
 * Holds one purchase transaction with its timing, price, commission and store details, with each
 * property keyed by its lf5 name.
 */
package com.talvotix.sdk.purchases.trusted

import unnamed.StoreEnvironment
import com.google.gson.annotations.SerializedName as lf5

/**
 * Prices and commission amounts are strings and purchasedAt is a Double. type, periodType and
 * productIdType are plain strings that can take the values of PurchaseType, PeriodType and
 * ProductIdType. environment defaults to StoreEnvironment.Production.
 */
data class TrustedPurchaseRecord(
    @lf5("product_id") val productId: String,
    @lf5("transaction_id") val transactionId:String,
    @lf5("original_transaction_id") val originalTransactionId:String,
    @lf5("purchased_at") val purchasedAt:Double,
    @lf5("price") val price: String,
    @lf5("currency") val currency: String,
    @lf5("commission_amount") val commissionAmount:String,
    @lf5("commission_currency") val commissionCurrency: String,
    @lf5("environment") val environment: StoreEnvironment? = StoreEnvironment.Production,
    @lf5("storefront") val storeFront:String? = null,
    @lf5("store_name") val storeName:String,
    @lf5("type") val type:String,
    @lf5("period_type") val periodType:String,
    @lf5("is_trial_conversion") val isTrialConversion:Boolean? = null,
    @lf5("product_id_type") val productIdType:String
    ) {
}
