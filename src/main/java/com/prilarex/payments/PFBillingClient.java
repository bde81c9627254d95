/*
 * Wraps a Play Billing client so callers can submit work without checking the connection state.
 * executeRequest runs a request at once if the client is ready; otherwise it queues the request
 * and starts a connection, and a successful setup drains the queue in order. Queue access always
 * happens inside runnables given to the activity's runOnUiThread, so the list is touched only on
 * the UI thread. Purchase updates from the client reach onPurchasesUpdated and go to whichever
 * listener was set last. shutdown ends the connection.
 */
package com.prilarex.payments;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Automatically reconnecting facade of BillingClient with request queue
 */
public final class PFBillingClient implements PurchasesUpdatedListener {
    private static final String TAG = "payment_system_android";

    /**
     * Serves as the context for the client builder and as the means of posting every operation
     * onto the UI thread.
     */
    private BlitzActivity blitzActivity;

    private BillingClient billingClient;

    /**
     * Holds requests waiting for a successful setup. executeRequest appends to it and runRequests
     * drains it in insertion order.
     */
    private ArrayList<Runnable> requestQueue;

    private PurchasesUpdatedListener listener;

    /**
     * Construct the wrapper and build the client
     *
     * @param activity of the app
     */
    public PFBillingClient(Object activity) {
        // The argument is typed as Object, so anything other than a BlitzActivity throws
        // ClassCastException here.
        blitzActivity = (BlitzActivity) activity;

        requestQueue = new ArrayList<>();

        // Registers this object as the purchase-update listener, so updates pass through
        // onPurchasesUpdated before reaching the listener that was set.
        billingClient = BillingClient.newBuilder(blitzActivity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .enableAutoServiceReconnection()
                .build();
    }

    /**
     * Initiate connection to Google Play
     */
    public void connect() {
        blitzActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PFLog.d(TAG, "PFBillingClient connecting");

                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        PFLog.d(TAG, "onBillingServiceDisconnected");
                    }

                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        PFLog.d(
                            TAG,
                            "onBillingSetupFinished with code: " + billingResult.getResponseCode() + " (" + billingResult.getDebugMessage() + ")"
                        );

                        // Only an OK setup drains the queue. After any other result, queued
                        // requests wait until a later executeRequest finds the client not ready
                        // and calls connect again.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            runRequests();
                        }
                    }
                });
            }
        });
    }

    /**
     * Post the request to queue or call it immediately
     *
    * @param request to run
     */
    public void executeRequest(Runnable request) {
        blitzActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each request that arrives while the client is not ready both joins the queue and
                // triggers its own connect call.
                if (!billingClient.isReady()) {
                    // Request later on success connection
                    requestQueue.add(request);

                    // Connect again
                    connect();
                } else {
                    // Run immediately
                    request.run();
                }
            }
        });
    }

    /**
     * Get the billing client
     *
     * @return relative BillingClient instance
     */
    public BillingClient getClient() {
        return billingClient;
    }

    /**
     * Forward purchase updates to the listener
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A null listener, as left by PaymentSystem.shutdown, makes updates disappear silently.
        if (listener != null) {
            listener.onPurchasesUpdated(billingResult, purchases);
        }
    }

    /**
     * Run all scheduled queries from the queue
     */
    public void runRequests() {
        blitzActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Requests run in the order they were queued. The list is cleared only after the
                // loop, so each queued request runs exactly once per drain.
                for (Runnable request: requestQueue) {
                    request.run();
                }

                requestQueue.clear();
            }
        });
    }

    /**
     * Set update callback
     *
     * @param listener for Google Play events
     */
    public void setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Terminate the client
     */
    public void shutdown() {
        blitzActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread, like every other client operation here.
                billingClient.endConnection();
            }
        });
    }
}
