/*
 * Immutable pair of a product ID and whether fetchPrices queries it as SUBS rather than INAPP.
 */
package com.prilarex.payments;

public class ProductRequest {
    public final String productId;
    public final boolean isSubscription;

    public ProductRequest(String productId, boolean isSubscription) {
        this.productId = productId;
        this.isSubscription = isSubscription;
    }
}
