/*
 * Builds an immutable verification payload from a PurchaseRecord's product id, subscription flag,
 * transaction id and purchase token, plus an optional status request.
 */
package com.talvotix.sdk.network.model

import com.talvotix.sdk.purchases.PurchaseRecord
import com.google.gson.annotations.SerializedName

data class VerifyPurchasePayload(
    @SerializedName("object_id") val productId: String,
    @SerializedName("is_subscription") val isSubscription: Boolean,
    @SerializedName("transaction_id") val transactionId: String,
    @SerializedName("purchase_token") val purchaseToken: String,
    @SerializedName("with_status") val withStatus: Boolean?,
) {
    /**
     * takeIf maps false to null, so withStatus is only ever true or null: waitForResult false
     * gives null.
     */
    constructor(purchase: PurchaseRecord, waitForResult: Boolean) : this(
        productId = purchase.productId,
        isSubscription = purchase.isSubscription,
        transactionId = purchase.transactionId,
        purchaseToken = purchase.purchaseToken,
        withStatus = waitForResult.takeIf { it },
    )
}
