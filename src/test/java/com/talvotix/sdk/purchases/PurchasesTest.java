/*
 * Runs purchase and progress flows against a local JSON-RPC server that is created before each
 * test and stopped after it. Each test builds its client through client(), which wipes the local
 * prefs and the stored auth token and empties the purchase tracker. The test then feeds records
 * in, drives the main looper with Host.await until the tracker's queues drain, and checks what the
 * server recorded. Host.await returns quietly on timeout, so the assertions that follow are what
 * catch a stall.
 */
package com.talvotix.sdk.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.provider.Settings;

import backend.TalvotixServer;

import com.talvotix.sdk.purchases.trusted.TrustedPurchaseRecord;

import host.Host;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ClientConfig;
import unnamed.PurchaseTracker;
import unnamed.PurchaseValidationCallback;
import unnamed.RestoreCallback;
import unnamed.ResultHolder;
import unnamed.TalvotixClient;

/** Purchase verification, trusted purchases and progress, through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    /**
     * The test expects the server to verify this record and checks that its transaction id comes
     * back in the server's verified list.
     */
    private static final PurchaseRecord VALID = new PurchaseRecord("gems_100", false, "GPA.3301-0001", "purchase-token-0001");
    /**
     * Same product with a different transaction and token; the test expects it to be refused and
     * never to reach the verified list.
     */
    private static final PurchaseRecord FORGED = new PurchaseRecord("gems_100", false, "GPA.9999-0001", "forged");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server per test, so its verified, trusted and progress lists start empty and it
     * listens on a fresh ephemeral port.
     */
    private TalvotixServer server;

    /**
     * Host.startBackend writes the server's URL into the app's talvotix_base_url meta-data before
     * any client in the test is built.
     */
    @Before
    public void startBackend() throws Exception {
        server = Host.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** A fresh client of the app (no stored id, token or records). */
    private TalvotixClient client(String app, String id, boolean syncState) {
        // Clears every local pref and then sets sync_state_enabled; commit writes synchronously,
        // so the client constructor reads the new values.
        this.app.getSharedPreferences("sdk.local.prefs", 0).edit().clear().putBoolean("sync_state_enabled", syncState).commit();
        // A token left over from an earlier test's server is unknown to this server, which would
        // answer it as revoked (code 5).
        this.app.getSharedPreferences("sdk.general.prefs", 0).edit().remove("auth_token").commit();
        TalvotixClient client = new TalvotixClient(this.app, new ClientConfig(app, id, false));
        // Empties the tracker so records from an earlier test are not resent here.
        client.getPurchaseTracker$talvotix_release().clear();
        return client;
    }

    /**
     * Only the product differs between calls; the server checks product_id against
     * trusted_products and answers 400 for anything not listed.
     */
    private static TrustedPurchaseRecord trusted(String product) {
        return new TrustedPurchaseRecord(product, "GPA.1", "GPA.1", 1.7e9, "4.99", "EUR", "1.50", "EUR",
            unnamed.StoreEnvironment.Production, null, "play_store", "subscription", "normal", false, "store");
    }

    @Test
    public void aValidPurchaseIsVerifiedAndAnInvalidOneDropped() throws Exception {
        PurchaseTracker tracker = client("ufl", null, false).getPurchaseTracker$talvotix_release();
        tracker.track(FORGED);
        tracker.track(VALID);
        Host.await(() -> tracker.invalidRecords.isEmpty(), 5000);
        // The server adds a record to verified only after its object_id, transaction_id and
        // purchase_token match a known purchase, so the forged one is absent.
        assertEquals(1, server.verified().size());
        assertEquals("GPA.3301-0001", server.verified().get(0).getAsJsonObject().get("transaction_id").getAsString());
        // The persisted store reads back as an empty JSON array, so neither record is kept for a
        // later retry.
        assertEquals("[]", tracker.getPurchaseStore().getValue().read());
    }

    @Test
    public void aTrustedPurchaseIsSaved() throws Exception {
        PurchaseTracker tracker = client("ufl", null, false).getPurchaseTracker$talvotix_release();
        tracker.trackTrusted(trusted("vip_month"));
        Host.await(() -> tracker.invalidTrusted.isEmpty(), 5000);
        assertEquals("vip_month", server.trusted().get(0).getAsJsonObject().get("product_id").getAsString());
    }

    @Test
    public void refusalsDropTheRecordOrKeepItForTheNextCheck() throws Exception {
        // 400: a trusted product the server does not know is dropped
        PurchaseTracker ufl = client("ufl", null, false).getPurchaseTracker$talvotix_release();
        ufl.trackTrusted(trusted("no_such_product"));
        Host.await(() -> ufl.invalidTrusted.isEmpty(), 5000);
        // 10: an app the server does not serve: both kinds of record are dropped
        PurchaseTracker unknown = client("arcade", null, false).getPurchaseTracker$talvotix_release();
        unknown.track(VALID);
        unknown.trackTrusted(trusted("vip_month"));
        Host.await(() -> unknown.invalidRecords.isEmpty() && unknown.invalidTrusted.isEmpty(), 5000);
        // 16: no store credentials: the record waits for the next check
        PurchaseTracker lite = client("ufl-lite", null, false).getPurchaseTracker$talvotix_release();
        // Code 16 comes only on verify_purchase, when the app's credential string is empty; the
        // trusted branch is decided before that check.
        lite.track(VALID);
        // Waiting for the call itself as well as the drained pending queue; the record then sits
        // in invalidRecords, as the next line checks.
        Host.await(() -> server.methods().contains("verify_purchase") && lite.pendingRecords.isEmpty(), 5000);
        assertEquals(List.of(VALID), lite.invalidRecords);
        assertTrue(server.verified().isEmpty() && server.trusted().isEmpty());
    }

    @Test
    public void progressSavedByOneClientIsRestoredOnAnotherOfTheDevice() throws Exception {
        // Both clients report this device id, and the server makes the first client that names it
        // the device's owner.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        TalvotixClient first = client("ufl", "player-a", true);
        String firstId = first.getClientId();
        first.getPreferences().prefs.edit().putString("level", "9").commit();
        // The server stores the progress under firstId, since that client's token carries no
        // common client id.
        first.stateController.saveProgress();
        Host.await(() -> server.progress(firstId) != null, 5000);

        // Clearing the general prefs drops the stored client id, so the second client gets a new
        // id, as the next line checks.
        app.getSharedPreferences("sdk.general.prefs", 0).edit().clear().commit();
        TalvotixClient second = client("ufl", "player-b", true);
        assertNotEquals(firstId, second.getClientId());
        // The server issues this token with common_client_id set to firstId, so getProgress
        // answers with the first client's progress.
        second.authManager.fetchAuthorizationToken(null);
        Host.await(() -> "9".equals(second.getPreferences().prefs.getString("level", null)), 5000);
        assertEquals(firstId, second.getClientId());
        // The default of true makes a missing key fail too, so the flag has to be stored as false.
        assertTrue(!app.getSharedPreferences("sdk.local.prefs", 0).getBoolean("pending_restore", true));
    }

    @Test
    public void aFailedRestoreIsRetriedAfter2To64Seconds() throws Exception {
        TalvotixClient client = client("ufl", null, false);
        // binds the client to this test's server: clients stay subscribed to the app's foreground
        client.authManager.fetchAuthorizationToken(null);
        Host.await(() -> !client.authManager.getCurrentToken().isEmpty(), 5000);
        // A separate looper lets the scheduled retry be read without ever running it.
        HandlerThread thread = new HandlerThread("restore");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        RestoreCallback restore = new RestoreCallback(new ResultHolder(0), handler, client.stateController, 0);
        // Delays double from 2 s and stop at 64 s, which the repeated 64 shows; the same restore
        // is reused, so each failure raises the count.
        for (long expected : new long[] {2, 4, 8, 16, 32, 64, 64}) {
            new PurchaseValidationCallback(restore, handler, null, 1).invoke(new IOException("offline"));
            // The delay is the next task's time minus now on the looper clock; after the first
            // failure that is 2000 ms.
            long delay = shadowOf(thread.getLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            assertEquals(expected * 1000, delay);
            // Drops the pending retry so the next pass reads only the newly scheduled task.
            handler.removeCallbacks(restore);
        }
        thread.quit();
    }
}
