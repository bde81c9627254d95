/*
 * Connects Google Play purchases to a native object identified by instanceId. purchase defers
 * launchPurchaseFlow through the billing wrapper's queue, results arrive in onPurchasesUpdated,
 * and every resume re-reads owned purchases through processPurchases. getPurchases issues two
 * asynchronous queries, one for one-time products and one for subscriptions, that share a result
 * list, a token set and a countdown under one lock, and it calls back only after both succeed.
 * Consume and acknowledge calls are retried on ERROR or NETWORK_ERROR; any other result refreshes
 * the purchases and reports through onConsume. The constructor attaches to the wrapper and the
 * activity, and shutdown detaches from both.
 */
package com.prilarex.payments;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Payment System object for handling Google Play purchases
 */
public final class PaymentSystem implements PurchasesUpdatedListener, BlitzActivity.PauseResumeListener {
    /**
     * The purchases list combines all one-time purchases with unacknowledged subscriptions, and
     * the set holds the purchase tokens of those subscriptions.
     */
    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(List<Purchase> purchases, Set<String> subscriptions);
    }

    /**
     * A retry is scheduled while attempt is below this value. A caller that starts at 0 therefore
     * gets at most 11 calls (attempts 0 through 10), and one that starts at 1 gets 10.
     */
    private static final int MAX_CONSUME_ATTEMPTS = 10;
    /**
     * TimeUnit turns this into 2000 ms for postDelayed.
     */
    private static final int CONSUME_ATTEMPT_DELAY_SEC = 2;

    private static final String TAG = "payment_system_android";
    private String accountId;

    private final BlitzActivity activity;
    private final PFBillingClient billingClient;
    /**
     * Routes every static native callback to the matching native object.
     */
    private final int instanceId;

    /**
     * Construct the system
     *
     * @param activity of the app
     * @param billingClient wrapper of Google Play BillingClient
     * @param instanceId of the native PaymentSystem
     */
    public PaymentSystem(Object activity, Object billingClient, int instanceId) {
        this.billingClient = (PFBillingClient) billingClient;
        this.activity = (BlitzActivity) activity;
        this.instanceId = instanceId;

        // Replaces any previous listener on the wrapper, so only the most recently constructed
        // PaymentSystem receives purchase updates.
        this.billingClient.setListener(this);
        // Resume events drive processPurchases, so purchases that changed while the app was in the
        // background are picked up.
        this.activity.registerPauseResumeListener(this);
    }

    /**
     * Native layer purchase error callback
     *
     * @param instanceId of native object
     * @param itemID of the product, or null if unknown
     * @param errorCode of the failure
     * @param message of the failure
     */
    private static native void onPurchaseError(int instanceId, String itemID, int errorCode, String message);

    /**
     * Native layer purchase callback
     *
     * @param instanceId to receive the callback on its relative native object
     * @param json array of purchases in JSON format
     */
    private static native void onPurchase(int instanceId, String[] json);

    /**
     * Native layer consume callback
     *
     * @param instanceId to receive the callback on its relative native object
     * @param responseCode received from Google Play
     * @param token of the consumed or acknowledged purchase
     * @param json array of purchases in JSON format
     */
    private static native void onConsume(int instanceId, int responseCode, String token, String[] json);

    /**
     * Acknowledge the purchase on Google Play
     *
     * @param token to acknowledge
     * @param attempt attempt counter
     */
    private void acknowledgePurchaseAsync(String token, int attempt) {
        // Runs only inside the request queued by acknowledgePurchase, so it runs on the UI thread
        // after the wrapper has seen the client ready.
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(token)
            .build();

        billingClient.getClient().acknowledgePurchase(
            acknowledgePurchaseParams,
            billingResult -> retryAcknowledgeResult(token, attempt, billingResult)
        );
    }

    /**
     * Consume the purchase on Google Play
     *
     * @param token to consume
     * @param attempt attempt counter
     */
    private void consumePurchaseAsync(String token, int attempt) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(token)
            .build();

        // The original token is kept for retries, while outputToken, the one Google Play returns,
        // is what gets reported after a final result.
        ConsumeResponseListener listener = (billingResult, outputToken) -> retryConsumeResult(attempt, token, billingResult, outputToken);

        billingClient.getClient().consumeAsync(consumeParams, listener);
    }

    /**
     * Launch the purchase flow for the given product
     *
     * @param productDetails of product to pass
     * @param subscriptionPlanId for subscription to pass
     * @param subscriptionOfferId for subscription to pass
     */
    private void launchPurchaseFlow(final Object productDetails, final String subscriptionPlanId, final String subscriptionOfferId) {
        final BillingClient client = billingClient.getClient();

        try {
            // A non-ProductDetails argument fails this cast. The catch below only logs it, so
            // native code receives no error callback.
            ProductDetails _productDetails = (ProductDetails) productDetails;

            PFLog.d(TAG, "Launching purchase flow for productId='" + _productDetails.getProductId() + "'");

            // Get the offer token if any
            String offerToken = getOfferToken(_productDetails, subscriptionPlanId, subscriptionOfferId);

            // No matching plan and offer for the subscription?
            if (offerToken == null) {
                // A null token means a subscription without the requested plan and offer. It is
                // reported with code 6 and no flow is launched.
                onPurchaseError(instanceId, _productDetails.getProductId(), 6, "Offer token not found");
                return;
            }

            // Prepare details
            BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(_productDetails);
            // An empty token, returned for one-time products or products without offers, leaves
            // the offer token unset.
            if (!offerToken.isEmpty()) {
                builder = builder.setOfferToken(offerToken);
            }

            // Construct the flow
            ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            productDetailsParamsList.add(builder.build());

            // accountId goes in as it is, including null if it was never set.
            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(accountId)
                .setProductDetailsParamsList(productDetailsParamsList);

            BillingResult result = client.launchBillingFlow(activity, flowParamsBuilder.build());
            // Only a failure to launch is reported here. The outcome of a launched flow arrives
            // later through onPurchasesUpdated.
            if (result.getResponseCode() != BillingResponseCode.OK) {
                PFLog.e(
                    TAG,
                    "Failed to launch purchase flow with code: " + result.getResponseCode() + " (" + result.getDebugMessage() + ")"
                );

                // Report the launch failure
                onPurchaseError(
                    instanceId,
                    _productDetails.getProductId(),
                    result.getResponseCode(),
                    result.getDebugMessage()
                );
            }
        } catch (ClassCastException e) {
            PFLog.e(TAG, e.toString());
        }
    }

    /**
     * Report the acknowledgement result with the refreshed purchases
     *
     * @param billingResult of the acknowledgement
     * @param token of the acknowledged purchase
     */
    private void onAcknowledgeResult(BillingResult billingResult, String token, List<Purchase> queried, Set<String> subscriptions) {
        // Acknowledgement results share the onConsume native callback with consumption and carry
        // the refreshed purchase list as JSON.
        onConsume(instanceId, billingResult.getResponseCode(), token, getPurchaseJsons(queried, subscriptions));
    }

    /**
     * Retry the acknowledgement with the next attempt
     *
     * @param token to acknowledge
     * @param attempt previous attempt counter
     */
    private void retryAcknowledgePurchase(String token, int attempt) {
        // Going back through acknowledgePurchase queues the retry on the wrapper, so it waits
        // again if the client has disconnected in the meantime.
        acknowledgePurchase(token, attempt + 1);
    }

    /**
     * Query the purchases again and report the acknowledgement result
     *
     * @param billingResult of the acknowledgement
     * @param token of the acknowledged purchase
     */
    private void refreshAfterAcknowledge(BillingResult billingResult, final String token) {
        // onAcknowledgeResult runs only if both purchase queries succeed. If either fails, nothing
        // is reported for this token.
        getPurchases(new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(List<Purchase> queried, Set<String> subscriptions) {
                onAcknowledgeResult(billingResult, token, queried, subscriptions);
            }
        });
    }

    /**
     * Handle the acknowledgement response: report it or retry on transient errors
     *
     * @param token to acknowledge
     * @param attempt attempt counter
     * @param billingResult of the acknowledgement
     */
    private void retryAcknowledgeResult(String token, int attempt, BillingResult billingResult) {
        PFLog.d(TAG, "Acknowledgement '" + token + "': " + billingResult.getResponseCode() + "(" + billingResult.getDebugMessage() + ")");
        // Only ERROR and NETWORK_ERROR count as transient. Every other code, OK included, is
        // final: for example, ITEM_NOT_OWNED goes straight to refresh and report, with no retry.
        switch (billingResult.getResponseCode()) {
        case BillingResponseCode.ERROR:
        case BillingResponseCode.NETWORK_ERROR:
            break;
        default:
            billingClient.executeRequest(() -> refreshAfterAcknowledge(billingResult, token));
            return;
        }

        // Retry later?
        if (attempt < MAX_CONSUME_ATTEMPTS) {
            // A Handler on the main looper runs the retry on the main thread after the delay.
            final Handler mainHandler = new Handler(Looper.getMainLooper());

            // Delayed acknowledgement
            mainHandler.postDelayed(
                () -> retryAcknowledgePurchase(token, attempt),
                TimeUnit.SECONDS.toMillis(CONSUME_ATTEMPT_DELAY_SEC)
            );
        }
    }

    /**
     * Report the consumption result with the refreshed purchases
     *
     * @param billingResult of the consumption
     * @param token of the consumed purchase
     */
    private void onConsumeResult(BillingResult billingResult, String token, List<Purchase> queried, Set<String> subscriptions) {
        onConsume(instanceId, billingResult.getResponseCode(), token, getPurchaseJsons(queried, subscriptions));
    }

    /**
     * Retry the consumption with the next attempt
     *
     * @param token to consume
     * @param attempt previous attempt counter
     */
    private void retryConsumePurchase(String token, int attempt) {
        consumePurchase(token, attempt + 1);
    }

    /**
     * Query the purchases again and report the consumption result
     *
     * @param billingResult of the consumption
     * @param token of the consumed purchase
     */
    private void refreshAfterConsume(BillingResult billingResult, String token) {
        // Reports the token Google Play returned, because retryConsumeResult passes outputToken
        // here.
        getPurchases(new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(List<Purchase> queried, Set<String> subscriptions) {
                onConsumeResult(billingResult, token, queried, subscriptions);
            }
        });
    }

    /**
     * Handle the consumption response: report it or retry on transient errors
     *
     * @param attempt attempt counter
     * @param token to consume
     * @param billingResult of the consumption
     * @param outputToken returned by Google Play
     */
    private void retryConsumeResult(int attempt, String token, BillingResult billingResult, String outputToken) {
        PFLog.d(TAG, "Consumption '" + outputToken + "': " + billingResult.getResponseCode() + "(" + billingResult.getDebugMessage() + ")");
        // Uses the same split as acknowledgement: ERROR and NETWORK_ERROR retry, and every other
        // code is reported after a refresh.
        switch (billingResult.getResponseCode()) {
        case BillingResponseCode.ERROR:
        case BillingResponseCode.NETWORK_ERROR:
            break;
        default:
            // Reports outputToken rather than the token originally requested.
            billingClient.executeRequest(() -> refreshAfterConsume(billingResult, outputToken));
            return;
        }

        // Retry later?
        if (attempt < MAX_CONSUME_ATTEMPTS) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());

            // Delayed consume
            mainHandler.postDelayed(
                () -> retryConsumePurchase(token, attempt),
                TimeUnit.SECONDS.toMillis(CONSUME_ATTEMPT_DELAY_SEC)
            );
        }
    }

    // Called by both subscriptions and in-app-purchases
    private void onPurchasesQueried(BillingResult billingResult, List<Purchase> queried, boolean subscription, final List<Purchase> subsPurchases, Set<String> subs, final int[] queries, final Object mutex, PurchasesResponseListener listener) {
        // The per-call lock from getPurchases serialises the two query callbacks, which share the
        // list, the set and the countdown.
        synchronized (mutex) {
            // Errors are only logged and the listener is not called
            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                // Only successful responses decrement the countdown, which starts at 2. If both
                // succeed, the second one calls the listener. If one fails, the count stays at 1
                // and the listener never fires for that getPurchases call.
                PFLog.d(TAG, "QueryPurchasesAsync isSubscription:" + subscription + " success: (" + billingResult.getDebugMessage() + ")");

                // From the subscription query only unacknowledged purchases are kept, and their
                // tokens go into the set. Acknowledged subscriptions are left out entirely, while
                // every one-time purchase is kept.
                if (subscription) {
                    for (Purchase purchase: queried) {
                        // Does it have an acknowledgement?
                        if (!purchase.isAcknowledged()) {
                            // Return it to native layer
                            subsPurchases.add(purchase);

                            // Mark it as subscription
                            subs.add(purchase.getPurchaseToken());
                        }
                    }
                } else {
                    subsPurchases.addAll(queried);
                }

                // Until all queries done
                if (--queries[0] == 0) {
                    // Return all queried purchases
                    listener.onQueryPurchasesResponse(subsPurchases, subs);
                }
            } else {
                // An error response leaves the countdown untouched.
                PFLog.e(
                    TAG,
                    "QueryPurchasesAsync error: " + billingResult.getResponseCode() + "(" + billingResult.getDebugMessage() + ")"
                );
            }
        }
    }

    /**
     * Handle the one-time purchases query response
     */
    private void onInAppPurchasesQueried(final List<Purchase> subsPurchases, final Set<String> subs, final int[] queries, final Object mutex, PurchasesResponseListener listener, BillingResult queryPurchasesBillingResult, List<Purchase> list) {
        // Adapts the one-time query callback to the shared handler with subscription = false.
        onPurchasesQueried(queryPurchasesBillingResult, list, false, subsPurchases, subs, queries, mutex, listener);
    }

    /**
     * Handle the subscriptions query response
     */
    private void onSubscriptionsQueried(final List<Purchase> subsPurchases, final Set<String> subs, final int[] queries, final Object mutex, PurchasesResponseListener listener, BillingResult queryPurchasesBillingResult, List<Purchase> list) {
        // Adapts the subscription query callback to the shared handler with subscription = true.
        onPurchasesQueried(queryPurchasesBillingResult, list, true, subsPurchases, subs, queries, mutex, listener);
    }

    /**
     * Return provided purchases in JSON format to native layer callback
     *
     * @param queried of all purchases
     */
    private void processPurchasesCallback(List<Purchase> queried, Set<String> subscriptions) {
        // Construct the JSON
        String[] jsons = getPurchaseJsons(queried, subscriptions);

        // Return them to native layer
        onPurchase(instanceId, jsons);
    }

    /**
     * Acknowledge the purchase, retrying on transient errors
     *
     * @param acknowledgeToken to acknowledge
     * @param attempt attempt counter
     */
    public void acknowledgePurchase(String acknowledgeToken, int attempt) {
        // executeRequest holds the request until the client is connected, so a caller may start it
        // at any time.
        billingClient.executeRequest(() -> acknowledgePurchaseAsync(acknowledgeToken, attempt));
    }

    /**
     * Consume the purchase, retrying on transient errors
     *
     * @param acknowledgeToken to consume
     * @param attempt attempt counter
     */
    public void consumePurchase(String acknowledgeToken, int attempt) {
        // Queued like acknowledgePurchase, and retried on transient errors through
        // retryConsumeResult.
        billingClient.executeRequest(() -> consumePurchaseAsync(acknowledgeToken, attempt));
    }

    /**
     * Reads the stored obfuscated account ID string
     *
     * @return the ID
     */
    public String getObfuscatedAccountId() {
        return accountId;
    }

    /**
     * Determine the offer token to use in onPurchase operations
     *
     * @param productDetails to get the token for
     * @param subscriptionPlanId to get the token for
     * @param subscriptionOfferId to get the token for
     */
    public String getOfferToken(ProductDetails productDetails, String subscriptionPlanId, String subscriptionOfferId) {
        // Get offer details
        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();

        // Is it one-time product and not subscription?
        if (offerDetails == null) {
            // subscriptionPlanId must not be null, because isEmpty is called on it here and equals
            // is called on it below.
            if (!subscriptionPlanId.isEmpty()) {
                PFLog.w(TAG, "Requesting planId: '" + subscriptionPlanId + "' for non-subscription product '" + productDetails.getProductId() + "'");
            }

            // An empty string tells launchPurchaseFlow to build the flow without an offer token.
            return "";
        }

        // A bit of validation: no offers - don't request them
        if (offerDetails.isEmpty()) {
            PFLog.w(TAG, "Zero offers in product: '" + productDetails.getProductId() + "'");

            // A subscription with no offers is also launched without a token, not treated as a
            // failure.
            return "";
        }

        // Search for the subscription plan
        ProductDetails.SubscriptionOfferDetails targetDetails = null;
        for (ProductDetails.SubscriptionOfferDetails offer: offerDetails) {
            // BasePlan ID must match
            if (!subscriptionPlanId.equals(offer.getBasePlanId())) {
                continue;
            }

            // Offer ID must match
            String currentOfferId = offer.getOfferId();
            // A null subscriptionOfferId matches only entries with no offer ID. For example, plan
            // "monthly" with a null offer skips every entry of that plan that carries an offer ID.
            if (subscriptionOfferId == null ? currentOfferId == null : subscriptionOfferId.equals(currentOfferId)) {
                targetDetails = offer;
                break;
            }
        }

        // Validate if found
        if (targetDetails == null) {
            PFLog.w(TAG, "Plan '" + subscriptionPlanId + "' with offer '" + subscriptionOfferId + "' not found in: '" + productDetails.getProductId() + "'");

            // null differs from "": it tells launchPurchaseFlow to report an error instead of
            // launching.
            return null;
        }

        PFLog.d(TAG, "Requesting product: '" + productDetails.getProductId() + "' plan: '" + targetDetails.getBasePlanId() + "'");

        return targetDetails.getOfferToken();
    }

    /**
     * Return all provided purchases in JSON format
     *
     * @param queried of all purchases
     * 
     * @return array of JSONs
     */
    public String[] getPurchaseJsons(List<Purchase> queried, Set<String> subscriptionTokens) {
        // Holds one string per purchase, in the same order as queried.
        String[] jsons = new String[queried.size()];

        int j = 0;
        for (Purchase purchase: queried) {
            try {
                JSONObject json = new JSONObject();
                
                // Provide info
                json.put("token", purchase.getPurchaseToken() != null ? purchase.getPurchaseToken() : "");
                // Only the first product ID of a purchase is exported.
                json.put("productId", purchase.getProducts() != null && !purchase.getProducts().isEmpty() ? purchase.getProducts().get(0) : "");
                json.put("orderId", purchase.getOrderId() != null ? purchase.getOrderId() : "");
                json.put("purchaseState", purchase.getPurchaseState());
                json.put("purchaseTime", purchase.getPurchaseTime());

                // Does it have subscription plan?
                json.put("isSubscription", subscriptionTokens.contains(purchase.getPurchaseToken()));

                // isSubscription above is true only for tokens placed in the set, meaning
                // unacknowledged subscriptions.
                jsons[j] = json.toString();
            } catch (Exception e) {
                // Put empty JSON on failure
                jsons[j] = "{}";
            }

            // j advances even after a failure, so slot j always belongs to the j-th purchase and a
            // failed entry reads "{}".
            ++j;
        }

        return jsons;
    }

    /**
     * Asynchronously queries one-time purchases and unacknowledged subscriptions
     *
     * @param callback responds once both queries succeed
     */
    public void getPurchases(final PurchasesResponseListener callback) {
        // Each call gets its own list, set, counter and lock, so overlapping getPurchases calls
        // never mix results.
        final List<Purchase> result = new ArrayList<>();
        final Set<String> subscriptions = new HashSet<>();

        // Number of queries still pending
        final int[] queries = { 2 };
        final Object mutex = new Object();

        // Both queries start from one queued request, so neither runs before the client is
        // connected.
        billingClient.executeRequest(new Runnable() {
            public void run() {
                final BillingClient client = billingClient.getClient();

                client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(ProductType.INAPP)
                        .build(),
                    (queryResult, purchases) -> onInAppPurchasesQueried(result, subscriptions, queries, mutex, callback, queryResult, purchases)
                );

                client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(ProductType.SUBS)
                        .build(),
                    (queryResult, purchases) -> onSubscriptionsQueried(result, subscriptions, queries, mutex, callback, queryResult, purchases)
                );
            }
        });
    }

    /**************************************************************************
     * PAUSE/RESUME CALLBACKS
     *************************************************************************/
    @Override
    public void onPause() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Every non-OK code is reported with a null item ID, because this callback does not say
        // which product failed.
        if (billingResult.getResponseCode() != BillingResponseCode.OK) {
            PFLog.d(TAG, "Purchase failed with code: " + billingResult.getResponseCode() + " (" + billingResult.getDebugMessage() + ")");

            // Return failure immediately with no products
            onPurchaseError(instanceId, null, billingResult.getResponseCode(), billingResult.getDebugMessage()); 
        } else {
            PFLog.d(TAG, "Purchase list updated");

            // Instead of using the list it received, this re-queries all owned purchases, so
            // native code gets the full current set through onPurchase.
            if (purchases != null) {
                // Get all new purchases
                getPurchases((queried, subscriptions) -> onPurchase(instanceId, getPurchaseJsons(queried, subscriptions)));
            } else {
                // Deferred changes are picked up by processPurchases on resume
                PFLog.d(TAG, "Empty purchases list: deferred subscription changes");
            }
        }
    }

    @Override
    public void onResume() {
        // Every resume re-reads purchases and delivers them through onPurchase.
        processPurchases();
    }

    /**
     * Load and process remaining purchases
     */
    public void processPurchases() {
        // processPurchasesCallback converts the result with getPurchaseJsons and delivers it
        // through onPurchase, just as a purchase update does.
        getPurchases((queried, subscriptions) -> processPurchasesCallback(queried, subscriptions));
    }

    /**
     * Purchase the item
     *
     * @param productDetails of Google Play item
     * @param subscriptionPlanId for subscription to pass
     * @param subscriptionOfferId for subscription to pass
     */
    public void purchase(Object productDetails, String subscriptionPlanId, String subscriptionOfferId) {
        // Launch the purchase flow once the client is ready
        billingClient.executeRequest(() -> launchPurchaseFlow(productDetails, subscriptionPlanId, subscriptionOfferId));
    }

    /**
     * Provide the obfuscated account ID to the payment system
     *
     * @param newAccountId used in onPurchase operations
     */
    public void setObfuscatedAccountId(String newAccountId) {
        accountId = newAccountId;
    }

    /**
     * Detach the system from the activity and the billing client
     */
    public void shutdown() {
        // After this call the wrapper forwards no purchase updates and resume no longer triggers
        // processPurchases.
        activity.unregisterPauseResumeListener(this);
        billingClient.setListener(null);
    }
}
