/*
 * Fetches product prices from Play Billing and reports them to native code. fetchPrices groups the
 * requested IDs by product type and creates one shared FetchState per request, with one slot per
 * group. It submits each group's query through PFBillingClient.executeRequest as a PriceFetchTask.
 * Each query ends in onQueryFinished, which either schedules a delayed retry on the main looper or
 * records the outcome in the state. When the last group completes, onFetchPricesResponse hands
 * native code all response codes, legacy JSON strings and ProductDetails.
 */
package com.prilarex.payments;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResponseListener;
import com.prilarex.core.PFLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceFetcher {
    private static final String TAG = "payment_system_android";
    /**
     * Counts the first try as well, so a group is queried at most three times and at most two
     * retries are scheduled.
     */
    private static final int MAX_FETCH_ATTEMPTS = 3;
    /**
     * Delay before the first retry. onQueryFinished shifts it left by attempt - 1, which gives
     * 1000 ms after attempt 1 and 2000 ms after attempt 2.
     */
    private static final int FETCH_RETRY_BASE_DELAY_MS = 1000;

    /**
     * Accumulator shared by all group queries of one fetchPrices call. Every write after
     * construction happens inside synchronized (state) in onQueryFinished.
     */
    public static final class FetchState {
        final int requestId;
        /**
         * Holds one final billing response code per product-type group, indexed in the order
         * fetchPrices iterated the group map.
         */
        final int[] responseCodes;
        /**
         * Counts groups still without a final, non-retried result. The response is sent when this
         * reaches zero.
         */
        int pendingQueries;
        /**
         * This list and productDetailsList grow together, one JSON string per ProductDetails.
         * Entries follow the order in which groups complete, not the group index.
         */
        final ArrayList<String> legacyJsonList = new ArrayList<>();
        final ArrayList<ProductDetails> productDetailsList = new ArrayList<>();

        public FetchState(int requestId, int pendingQueries) {
            this.requestId = requestId;
            this.responseCodes = new int[pendingQueries];
            this.pendingQueries = pendingQueries;
        }
    }

    /**
     * Only these four codes trigger a retry; any other non-OK code is final on the first attempt.
     */
    private static boolean isRetriable(int responseCode) {
        return responseCode == BillingResponseCode.SERVICE_DISCONNECTED ||
            responseCode == BillingResponseCode.SERVICE_UNAVAILABLE ||
            responseCode == BillingResponseCode.ERROR ||
            responseCode == BillingResponseCode.NETWORK_ERROR;
    }

    PFBillingClient billingClient;

    /**
     * Throws ClassCastException unless client is a PFBillingClient.
     */
    public PriceFetcher(Object client) {
        this.billingClient = (PFBillingClient) client;
    }

    private static List createEmptyList(String productType) {
        return new ArrayList();
    }

    /**
     * Entry point for a mode-0 PriceFetchTask; it runs the query on whatever thread executeRequest
     * uses to run the task.
     */
    public static void forwardQueryProductDetails(
            PriceFetcher fetcher,
            QueryProductDetailsParams params,
            FetchState state,
            int index,
            String productType,
            int attempt) {
        fetcher.executeQueryProductDetails(params, state, index, productType, attempt);
    }

    /**
     * Entry point for a mode-1 PriceFetchTask after the retry delay. It resubmits through
     * queryProductDetails with attempt + 1, so the retry goes through executeRequest again instead
     * of querying from the main-looper callback.
     */
    public static void forwardQueryRetry(
            PriceFetcher fetcher,
            QueryProductDetailsParams params,
            FetchState state,
            int index,
            String productType,
            int attempt) {
        fetcher.queryProductDetails(state, index, productType, params, attempt + 1);
    }

    public void fetchPrices(int requestId, Object requestsObj) {
        // Unchecked cast: requestsObj must be an ArrayList of ProductRequest.
        ArrayList<ProductRequest> requests = (ArrayList<ProductRequest>) requestsObj;
        HashMap<String, List<QueryProductDetailsParams.Product>> productLists = new HashMap<>();

        // Example: two INAPP IDs and one SUBS ID form two groups, giving two queries and a
        // responseCodes array of length 2.
        for (ProductRequest request : requests) {
            String productType = request.isSubscription ?
                BillingClient.ProductType.SUBS :
                BillingClient.ProductType.INAPP;
            List<QueryProductDetailsParams.Product> products =
                    productLists.computeIfAbsent(productType, PriceFetcher::createEmptyList);
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(request.productId)
                    .setProductType(productType)
                    .build());
        }

        FetchState state = new FetchState(requestId, productLists.size());
        // With no requests there is nothing to wait for, so native code gets an empty codes array
        // and empty lists at once.
        if (productLists.isEmpty()) {
            onFetchPricesResponse(requestId, state.responseCodes, state.legacyJsonList, state.productDetailsList);
            return;
        }

        int index = 0;
        for (Map.Entry<String, List<QueryProductDetailsParams.Product>> entry : productLists.entrySet()) {
            QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(entry.getValue())
                    .build();

            // All groups share one state; each gets its own slot index and starts at attempt 1.
            queryProductDetails(state, index++, entry.getKey(), queryProductDetailsParams, 1);
        }
    }

    private void queryProductDetails(
            FetchState state,
            int index,
            String productType,
            QueryProductDetailsParams params,
            int attempt) {
        // Hands the query to PFBillingClient, which decides when and where the task runs.
        billingClient.executeRequest(new PriceFetchTask(
                this,
                params,
                state,
                index,
                productType,
                attempt));
    }

    private void executeQueryProductDetails(
            QueryProductDetailsParams params,
            FetchState state,
            int index,
            String productType,
            int attempt) {
        BillingClient billing = billingClient.getClient();
        // The listener captures all routing data, so the async result is filed under the right
        // group and a retry reuses the same params.
        QueryProductDetailsResponseListener listener =
                (billingResult, result) -> onQueryFinished(
                        state,
                        index,
                        productType,
                        params,
                        attempt,
                        billingResult,
                        result.getProductDetailsList());
        billing.queryProductDetailsAsync(params, listener);
    }

    private void onQueryFinished(
            FetchState state,
            int index,
            String productType,
            QueryProductDetailsParams params,
            int attempt,
            com.android.billingclient.api.BillingResult billingResult,
            List<ProductDetails> productDetails) {
        int responseCode = billingResult.getResponseCode();
        // A failure on the third attempt is final even if its code is retriable.
        boolean retriable = isRetriable(responseCode) && attempt < MAX_FETCH_ATTEMPTS;
        // Delay doubles with each attempt
        int retryDelayMs = retriable ? (FETCH_RETRY_BASE_DELAY_MS << (attempt - 1)) : 0;

        // Successful first attempts are not reported. Failures and every outcome of a retry are
        // reported, with retryDelayMs 0 when no retry follows.
        if (responseCode != BillingResponseCode.OK || attempt > 1) {
            String debugMessage = billingResult.getDebugMessage();
            onFetchPricesAttemptFinished(
                    state.requestId,
                    productType,
                    attempt,
                    responseCode,
                    debugMessage != null ? debugMessage : "",
                    retryDelayMs);
        }

        // A retried group leaves pendingQueries unchanged, so the final response waits for it.
        if (retriable) {
            // The delay runs on the main looper; the posted mode-1 task then resubmits through
            // forwardQueryRetry.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(
                    new PriceFetchTask(
                            this,
                            state,
                            index,
                            productType,
                            params,
                            attempt),
                    retryDelayMs);
            return;
        }

        // Different groups' queries can finish on different threads, so slot writes, list appends
        // and the countdown are all locked on the shared state.
        synchronized (state) {
            state.responseCodes[index] = responseCode;
            // Only OK results add details; a failed group contributes just its code.
            if (responseCode == BillingResponseCode.OK) {
                for (ProductDetails details : productDetails) {
                    state.productDetailsList.add(details);
                    state.legacyJsonList.add(getLegacyJson(details));
                }
            }

            // Exactly one caller sees zero, so the response is sent once, from inside the lock.
            if (--state.pendingQueries == 0) {
                onFetchPricesResponse(
                        state.requestId,
                        state.responseCodes,
                        state.legacyJsonList,
                        state.productDetailsList);
            }
        }
    }

    /**
     * Flattens a ProductDetails into JSON with productId, price, price_amount_micros,
     * price_currency_code, plan_id and an offer_id that is always empty.
     */
    private static String getLegacyJson(ProductDetails productDetails) {
        String productId = productDetails.getProductId();
        ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails =
            productDetails.getOneTimePurchaseOfferDetails();

        String price = "";
        long price_amount_micros = 0;
        String price_currency_code = "";
        // Without a one-time offer, price and currency stay empty and micros stay zero unless
        // subscription data fills them.
        if (oneTimePurchaseOfferDetails != null) {
            price = oneTimePurchaseOfferDetails.getFormattedPrice();
            price_amount_micros = oneTimePurchaseOfferDetails.getPriceAmountMicros();
            price_currency_code = oneTimePurchaseOfferDetails.getPriceCurrencyCode();
        }

        String planId = "";
        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList =
            productDetails.getSubscriptionOfferDetails();
        // Subscription data, when present, overrides the one-time values, and only the first offer
        // is read.
        if (subscriptionOfferDetailsList != null) {
            if (subscriptionOfferDetailsList.isEmpty()) {
                PFLog.w(TAG, "subscriptionOfferDetailsList is empty");
            }
            else {
                ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails =
                    subscriptionOfferDetailsList.get(0);
                planId = subscriptionOfferDetails.getBasePlanId();
                List<ProductDetails.PricingPhase> pricingPhaseList =
                    subscriptionOfferDetails.getPricingPhases().getPricingPhaseList();
                if (pricingPhaseList.isEmpty()) {
                    PFLog.w(TAG, "subscription pricing phases list is empty");
                }
                else {
                    // Takes the last pricing phase of the first offer; for example, with three
                    // phases the one at index 2 is used.
                    ProductDetails.PricingPhase pricingPhase =
                            pricingPhaseList.get(pricingPhaseList.size() - 1);
                    price = pricingPhase.getFormattedPrice();
                    price_amount_micros = pricingPhase.getPriceAmountMicros();
                    price_currency_code = pricingPhase.getPriceCurrencyCode();
                }
            }
        }

        // Returned unchanged if building the JSON throws, so the caller still gets a parseable
        // object.
        String result = "{}";
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("price", price);
            json.put("price_amount_micros", price_amount_micros);
            json.put("price_currency_code", price_currency_code);
            json.put("plan_id", planId);
            json.put("offer_id", "");
            result = json.toString();
        } catch (JSONException e) {
            PFLog.e(TAG, e.toString());
        }
        return result;
    }

    /**
     * Final callback for a request. responseCodes has one entry per group, or none when nothing
     * was requested.
     */
    private static native void onFetchPricesResponse(
            int requestId,
            int[] responseCodes,
            ArrayList<String> legacyJsonList,
            ArrayList<ProductDetails> productDetailsList);

    /**
     * Per-attempt report; retryDelayMs is the wait before the next attempt, or 0 when none is
     * scheduled.
     */
    private static native void onFetchPricesAttemptFinished(
            int requestId,
            String productType,
            int attempt,
            int responseCode,
            String debugMessage,
            int retryDelayMs);
}
