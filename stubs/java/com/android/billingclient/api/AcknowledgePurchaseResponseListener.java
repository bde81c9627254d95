/*
 * Stand-in for Google Play Billing (not on these machines), written for this project: only the
 * members the payments module calls. See BillingClient.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
