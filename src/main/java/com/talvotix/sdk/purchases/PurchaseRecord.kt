/*
 * Holds one purchase, with each property keyed by an lf5 name, such as object_id for productId.
 */
package com.talvotix.sdk.purchases

import com.google.gson.annotations.SerializedName as lf5

data class PurchaseRecord(
    @lf5("object_id") val productId: String,
    @lf5("is_subscription") val isSubscription: Boolean,
    @lf5("transaction_id") val transactionId:String,
    @lf5("purchase_token") val purchaseToken: String
) {
}
