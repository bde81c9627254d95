/*
 * Holds one purchase transaction with its timing, price, commission and store details, with each
 * property keyed by its SerializedName name.
 */
package com.talvotix.sdk.purchases.trusted

import unnamed.StoreEnvironment
import com.google.gson.annotations.SerializedName

/**
 * Prices and commission amounts are strings and purchasedAt is a Double. type, periodType and
 * productIdType are plain strings that can take the values of PurchaseType, PeriodType and
 * ProductIdType. environment defaults to StoreEnvironment.Production.
 */
data class TrustedPurchaseRecord(
    @SerializedName("product_id") val productId: String,
    @SerializedName("transaction_id") val transactionId:String,
    @SerializedName("original_transaction_id") val originalTransactionId:String,
    @SerializedName("purchased_at") val purchasedAt:Double,
    @SerializedName("price") val price: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("commission_amount") val commissionAmount:String,
    @SerializedName("commission_currency") val commissionCurrency: String,
    @SerializedName("environment") val environment: StoreEnvironment? = StoreEnvironment.Production,
    @SerializedName("storefront") val storeFront:String? = null,
    @SerializedName("store_name") val storeName:String,
    @SerializedName("type") val type:String,
    @SerializedName("period_type") val periodType:String,
    @SerializedName("is_trial_conversion") val isTrialConversion:Boolean? = null,
    @SerializedName("product_id_type") val productIdType:String
    ) {
}
