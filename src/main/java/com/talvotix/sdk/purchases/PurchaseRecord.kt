/*
 * Holds one purchase, with each property keyed by a SerializedName name, such as object_id for productId.
 */
package com.talvotix.sdk.purchases

import com.google.gson.annotations.SerializedName

data class PurchaseRecord(
    @SerializedName("object_id") val productId: String,
    @SerializedName("is_subscription") val isSubscription: Boolean,
    @SerializedName("transaction_id") val transactionId:String,
    @SerializedName("purchase_token") val purchaseToken: String
) {
}
