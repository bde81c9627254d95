/*
 * Holds one product purchase record with its campaign, impression, session, product and store
 * details as an EventModel. Each property's serialized key comes from its SerializedName
 * annotation, not from the Kotlin name.
 */
package com.talvotix.sdk.analytics.events

import unnamed.FileUtils
import com.google.gson.annotations.SerializedName

/**
 * Keys mix camelCase and snake_case, and some differ from the property, such as isDefault written
 * as isDefaultConfig and storeCountryCode as storefront, so renaming a property leaves its key
 * unchanged. The timestamp default is computed by FileUtils.currentTimestamp() on each
 * construction that omits it. Nullable parameters without a default, like mode or level, must
 * still be passed explicitly.
 */
data class ProductPurchaseEvent(
    @SerializedName("campaignName") val campaignName: String,
    @SerializedName("impressionNumber") val impressionNumber: Int,
    @SerializedName("sessionImpressionNumber") val sessionImpressionNumber: Int,
    @SerializedName("campaignTypeImpressionNumber") val campaignTypeImpressionNumber: Int,
    @SerializedName("campaignTypeSessionImpressionNumber") val campaignTypeSessionImpressionNumber: Int,
    @SerializedName("eventName") val eventName: String,
    @SerializedName("eventNumber") val eventNumber: Int,
    @SerializedName("sessionEventNumber") val sessionEventNumber: Int,
    @SerializedName("sessionNumber") val sessionNumber: Int,
    @SerializedName("isDefaultConfig") val isDefault: Boolean,
    @SerializedName("product_id") val productId: String,
    @SerializedName("price") val price: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("transaction_id") val transactionId: String?,
    @SerializedName("subscriptionStatus") val subscriptionStatus: String,
    @SerializedName("inAppStatus") val inAppStatus: String,
    @SerializedName("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
    @SerializedName("parameters") val parameters: Map<String, String>? = null,
    @SerializedName("mode") val mode: String?,
    @SerializedName("maxLevel") val maxLevel: Int?,
    @SerializedName("level") val level: Int?,
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("creative_id") val creativeId: String?,
    @SerializedName("original_app_version") val originalAppVersion: String? = null,
    @SerializedName("storefront") val storeCountryCode: String? = null,
    @SerializedName("store_name") val storeName: String? = null,
    @SerializedName("isBasicIntegration") val isBasicIntegration: Boolean?
) : EventModel {

    companion object {
        /**
         * A const val is inlined as a literal at every use site.
         */
        const val PURCHASE_INFO = "purchase_info"
    }
}
