/*
 * Stand-in for Google Play Billing (not on these machines), written for this project: only the
 * members the payments module calls. See BillingClient.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
