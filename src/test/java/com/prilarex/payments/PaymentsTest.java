/*
 * Runs the billing flow of PFBillingClient, PaymentSystem and PriceFetcher against a BillingClient
 * whose static checkout hook decides whether a purchase gets paid. Results are read from the
 * engine callbacks recorded by EngineRecorder; PaymentSystem callbacks carry the handle 7 as their
 * first argument. The fetch and product helpers query prices for two known products and one
 * unknown one. The await helper lets the host run until a callback has arrived. The network helper
 * switches the active network so offline behaviour and retries can be tested.
 */
package com.prilarex.payments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.telberex.uflm.MainActivity;

import engine.EngineRecorder;
import host.Host;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    private PFBillingClient client;
    private PaymentSystem payments;
    private PriceFetcher prices;

    @Before
    public void createModules() {
        MainActivity game = Host.startGame();
        client = new PFBillingClient(game);
        payments = new PaymentSystem(game, client, 7);
        prices = new PriceFetcher(client);
        EngineRecorder.clear();
    }

    @After
    public void nobodyPays() {
        // Resets the hook after each test so a paying checkout set by one test is not left in
        // place for later ones.
        BillingClient.checkout = (productId, accountId) -> false;
    }

    @Test
    public void pricesComeForKnownProductsOnly() throws Exception {
        List<Object> response = fetch();

        // Argument 0 echoes the request id 1. Argument 1 holds two zero codes. Argument 2 holds
        // one JSON per known product, so the unknown product is left out.
        assertEquals(1, response.get(0));
        assertArrayEquals(new int[] {0, 0}, (int[]) response.get(1));
        List<?> jsons = (List<?>) response.get(2);
        assertEquals(2, jsons.size());
        assertTrue(jsons.toString().contains("\"price\":\"$0.99\""));
        assertTrue(jsons.toString().contains("\"plan_id\":\"monthly\""));
    }

    @Test
    public void anUnpaidPurchaseEndsInTheErrorCallback() throws Exception {
        // Checkout returns false here, so the purchase must end in onPurchaseError with handle 7,
        // a null second argument and USER_CANCELED, with no onPurchase at all.
        payments.purchase(product("gems_small"), "", null);
        await("onPurchaseError", 1);

        List<Object> error = EngineRecorder.calls("onPurchaseError").get(0).args();
        assertEquals(7, error.get(0));
        assertNull(error.get(1));
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, error.get(2));
        assertEquals(0, EngineRecorder.count("onPurchase"));
    }

    @Test
    public void aPaidPurchaseIsReportedThenConsumedOrAcknowledged() throws Exception {
        // Makes checkout succeed, so the purchase is reported through onPurchase with purchase
        // JSON in a string array.
        BillingClient.checkout = (productId, accountId) -> true;
        payments.setObfuscatedAccountId("player-1");
        payments.purchase(product("gems_small"), "", null);
        await("onPurchase", 1);

        JSONObject bought = new JSONObject(((String[]) EngineRecorder.calls("onPurchase").get(0).args().get(1))[0]);
        assertEquals("gems_small", bought.getString("productId"));
        assertEquals(1, bought.getInt("purchaseState"));
        String token = bought.getString("token");
        // Both calls use the token from the reported purchase. Each leads to onConsume with handle
        // 7, code 0 and that token. The fourth argument holds one entry after acknowledging and
        // none after consuming.
        payments.acknowledgePurchase(token, 1);
        await("onConsume", 1);
        payments.consumePurchase(token, 1);
        await("onConsume", 2);

        List<EngineRecorder.Call> consumed = EngineRecorder.calls("onConsume");
        assertEquals(List.of(7, 0, token), consumed.get(0).args().subList(0, 3));
        assertEquals(1, ((String[]) consumed.get(0).args().get(3)).length);
        assertEquals(List.of(7, 0, token), consumed.get(1).args().subList(0, 3));
        assertEquals(0, ((String[]) consumed.get(1).args().get(3)).length);
    }

    @Test
    public void offerTokenFollowsPlanAndOffer() throws Exception {
        ProductDetails vip = product("vip_pass");
        // Offer tokens are expected in the form product/plan/offer. A null offer shows up as the
        // text null, an unknown plan gives null, and a product asked with an empty plan gives an
        // empty string.
        assertEquals("vip_pass/monthly/first_week_free", payments.getOfferToken(vip, "monthly", "first_week_free"));
        assertEquals("vip_pass/monthly/null", payments.getOfferToken(vip, "monthly", null));
        assertNull(payments.getOfferToken(vip, "yearly", null));
        assertEquals("", payments.getOfferToken(product("gems_small"), "", null));
    }

    @Test
    public void priceQueriesOnANetworkErrorAreRetriedTwiceWithGrowingDelays() throws Exception {
        client.connect();
        Host.run(100);
        network(false);
        ArrayList<ProductRequest> requests = new ArrayList<>();
        requests.add(new ProductRequest("gems_small", false));
        prices.fetchPrices(2, requests);
        // Each round runs the host and then idles the main looper for 2 seconds. That covers a
        // retry delay of up to 2000, so all three attempts fit in three rounds.
        for (int i = 0; i < 3; i++) {
            Host.run(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }

        List<Integer> delays = new ArrayList<>();
        for (EngineRecorder.Call attempt : EngineRecorder.calls("onFetchPricesAttemptFinished")) {
            // Every attempt must fail with NETWORK_ERROR. Argument 5 is the delay before the next
            // try: 1000, then 2000, then 0 on the last. After that, the final response carries the
            // single NETWORK_ERROR code.
            assertEquals(BillingClient.BillingResponseCode.NETWORK_ERROR, attempt.args().get(3));
            delays.add((Integer) attempt.args().get(5));
        }
        assertEquals(List.of(1000, 2000, 0), delays);
        assertArrayEquals(new int[] {BillingClient.BillingResponseCode.NETWORK_ERROR},
                (int[]) EngineRecorder.calls("onFetchPricesResponse").get(0).args().get(1));
    }

    @Test
    public void requestsWaitForTheStoreUntilAConnectionSucceeds() throws Exception {
        network(false);
        // With no active network, running the host for 300 must produce no purchase report.
        payments.processPurchases();
        Host.run(300);
        assertEquals(0, EngineRecorder.count("onPurchase"));

        network(true);
        // Once the network is back, a second call must lead to exactly two onPurchase calls.
        payments.processPurchases();
        await("onPurchase", 2);
        assertEquals(2, EngineRecorder.count("onPurchase"));
    }

    @SuppressWarnings("deprecation")
    private static void network(boolean connected) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    private List<Object> fetch() throws Exception {
        ArrayList<ProductRequest> requests = new ArrayList<>();
        requests.add(new ProductRequest("gems_small", false));
        requests.add(new ProductRequest("vip_pass", true));
        requests.add(new ProductRequest("no_such_product", false));
        // Counting the responses first lets fetch run several times in one test, as product does,
        // and pick out the response this call caused.
        int before = EngineRecorder.count("onFetchPricesResponse");
        prices.fetchPrices(1, requests);
        await("onFetchPricesResponse", before + 1);
        return EngineRecorder.calls("onFetchPricesResponse").get(before).args();
    }

    /** Runs the main looper until the engine has had the callback the given number of times. */
    private static void await(String callback, int count) throws InterruptedException {
        // Stops after 200 rounds even if the count was not reached. In that case the caller's
        // assertions fail instead.
        for (int i = 0; i < 200 && EngineRecorder.count(callback) < count; i++) {
            Host.run(50);
        }
    }

    private ProductDetails product(String productId) throws Exception {
        // Argument 3 holds the ProductDetails list from a fresh fetch. An id that is not in the
        // list throws an AssertionError naming it.
        for (Object details : (List<?>) fetch().get(3)) {
            if (((ProductDetails) details).getProductId().equals(productId)) {
                return (ProductDetails) details;
            }
        }
        throw new AssertionError(productId);
    }
}
