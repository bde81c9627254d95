/*
 * Stand-in for Google Play Billing, a service these machines lack, written for this project with
 * only the members the payments module calls (its public names). It is a plain local store: it
 * knows the products of stubs/resources/billing-products.json, keeps the account's purchases in
 * memory, and answers on the main thread as the library does. Without a connected network the
 * store cannot be reached: connecting and querying products fail as the library reports it.
 * Nobody pays here: a purchase flow
 * ends as the store's does when the user does not pay (USER_CANCELED, nothing owned), unless
 * `checkout` is replaced, which only tests do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** The store's payment step: whether the user pays for a product. */
    public interface Checkout {
        boolean pays(String productId, String obfuscatedAccountId);
    }

    /**
     * Declines every purchase by default, so each flow ends with USER_CANCELED and nothing is
     * owned, where the library shows the store's own purchase screen.
     */
    public static Checkout checkout = (productId, obfuscatedAccountId) -> false;

    /** The account's purchases, by token: kept by the store, so shared by every client. */
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Readiness here is only whether a network is connected at this call, and
     * onBillingServiceDisconnected is never called, unlike the library, which binds to the store
     * service.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = online();
        BillingResult result = ready ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_UNAVAILABLE, "The store cannot be reached");
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, QueryProductDetailsResponseListener responseListener) {
        if (!online()) {
            mainHandler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.NETWORK_ERROR, "No network"), new QueryProductDetailsResult(new ArrayList<>())));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        JSONArray catalogue = catalogue();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (int i = 0; i < catalogue.length(); i++) {
                ProductDetails details = new ProductDetails(catalogue.optJSONObject(i));
                if (details.getProductId().equals(product.productId) && details.productType.equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), new QueryProductDetailsResult(found)));
    }

    /**
     * Only the first product of the list is bought; the activity and the offer token are ignored,
     * and no purchase screen is shown.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        mainHandler.post(() -> {
            if (!checkout.pays(product.getProductId(), params.obfuscatedAccountId)) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "The purchase was not paid"), null);
                return;
            }
            Purchase purchase = new Purchase(UUID.randomUUID().toString(), product.getProductId(), product.productType,
                    "GPA." + UUID.randomUUID(), System.currentTimeMillis());
            synchronized (owned) {
                owned.put(purchase.getPurchaseToken(), purchase);
            }
            listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), List.of(purchase));
        });
        return result(BillingResponseCode.OK, "");
    }

    /**
     * Unlike the library, which answers SERVICE_DISCONNECTED when the client is not ready, this
     * query, consumeAsync and acknowledgePurchase work without a connection or network.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (owned) {
            for (Purchase purchase : owned.values()) {
                if (purchase.productType.equals(params.productType)) {
                    purchases.add(purchase);
                }
            }
        }
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase;
        synchronized (owned) {
            purchase = owned.remove(params.purchaseToken);
        }
        BillingResult result = purchase != null ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Not owned");
        mainHandler.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase;
        synchronized (owned) {
            purchase = owned.get(params.purchaseToken);
            if (purchase != null) {
                purchase.acknowledged = true;
            }
        }
        BillingResult result = purchase != null ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Not owned");
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    @SuppressWarnings("deprecation")
    private boolean online() {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static JSONArray catalogue() {
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing-products.json")) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("billing-products.json", e);
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here; the library's build() throws IllegalArgumentException when pending
         * purchases were not enabled or no listener was set, a check this build() lacks.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * Ignored here, so a lost connection is never restored.
         */
        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
