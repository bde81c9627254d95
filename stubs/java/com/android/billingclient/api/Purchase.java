/*
 * Stand-in for Google Play Billing (not on these machines), written for this project: only the
 * members the payments module calls. See BillingClient.
 */
package com.android.billingclient.api;

import java.util.List;

/** A purchase that the store keeps for the account. */
public final class Purchase {
    private final String purchaseToken;
    private final String productId;
    final String productType;
    private final String orderId;
    private final long purchaseTime;
    boolean acknowledged;

    Purchase(String purchaseToken, String productId, String productType, String orderId, long purchaseTime) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.productType = productType;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return List.of(productId);
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }
}
