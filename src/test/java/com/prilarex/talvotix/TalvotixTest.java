/*
 * Runs the TalvotixAnalytics bridge against a local TalvotixServer, started for each test and
 * stopped after it. Tests start the bridge through Host.startTalvotix and call its entry points by
 * reflection, as the engine would. They send the game to the background and back to make it
 * refresh. They then check engine callbacks, stored preferences and files, and the requests the
 * server recorded. The tests cover client ids, feature values with their defaults, file downloads
 * with ETags, and token renewal.
 */
package com.prilarex.talvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backend.TalvotixServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import engine.EngineRecorder;
import host.Host;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.talvotix.sdk.purchases.PurchaseRecord;
import com.telberex.uflm.MainActivity;

import unnamed.PurchaseTracker;
import unnamed.TalvotixClient;

@RunWith(RobolectricTestRunner.class)
public class TalvotixTest {
    private TalvotixServer server;
    private MainActivity game;

    @Before
    public void startGame() throws Exception {
        server = Host.startBackend();
        game = Host.startGame();
        EngineRecorder.clear();
    }

    @After
    public void stopBackend() {
        // Stops the server after each test, so the next test starts with a fresh backend.
        server.stop();
    }

    /** Creates the bridge and initializes it as the engine does, until the served context is in. */
    private TalvotixAnalytics initialize(boolean installationScope) throws Exception {
        return Host.startTalvotix(game, installationScope);
    }

    /** Calls one of the bridge's entry points as the engine does, private ones included. */
    private static Object call(TalvotixAnalytics sdk, String name, String... args) {
        try {
            // Every parameter is typed as String, so only entry points taking strings alone can be
            // found. getDeclaredMethod also finds private ones, which setAccessible opens for the
            // call.
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            Method method = TalvotixAnalytics.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(sdk, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void toBackgroundAndBack() throws InterruptedException {
        // Pausing and stopping, then restarting and resuming, makes the bridge refresh. The server
        // sees this as new context and file requests.
        Host.game.pause().stop();
        Host.game.restart().resume();
        Host.run(100);
    }

    private Set<String> usedDefaults() {
        Set<String> names = new java.util.HashSet<>();
        server.events("UsedApplicationDefaultFeatures").forEach(e -> names.add(e.getAsJsonObject().get("feature_name").getAsString()));
        return names;
    }

    private String tokenOwner() {
        String token = game.getSharedPreferences("sdk.general.prefs", Context.MODE_PRIVATE).getString("auth_token", "");
        // Reads the token's second dot-separated part as base64url JSON, as in a JWT payload, and
        // returns the id under iss. A stored token without a second part makes this throw.
        String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
        return JsonParser.parseString(payload).getAsJsonObject().getAsJsonObject("iss").get("id").getAsString();
    }

    @Test
    public void anInstallationClientIdReachesTheEngineAndSurvivesARestart() throws Exception {
        TalvotixAnalytics sdk = initialize(true);
        String clientId = sdk.getClientId();
        // The pattern requires a version 4 UUID, with 4 as the first digit of its third group.
        assertTrue(clientId.matches("[0-9a-f]{8}-[0-9a-f]{4}-4[0-9a-f]{3}-[0-9a-f]{4}-[0-9a-f]{12}"));
        assertEquals(List.of(clientId), EngineRecorder.calls("setInstallationClientId").get(0).args());
        assertEquals(clientId, tokenOwner());

        // A second initialization must give back the same client id.
        TalvotixAnalytics restarted = initialize(true);
        assertEquals(clientId, restarted.getClientId());
    }

    @Test
    public void aCustomIdGivesTheSameNameBasedClientIdOnEveryAuthorization() throws Exception {
        TalvotixAnalytics sdk = initialize(false);
        String installation = sdk.getClientId();
        call(sdk, "authorizeUser", "player-7");
        Host.await(() -> !installation.equals(sdk.getClientId()), 5000);
        String named = sdk.getClientId();
        // Index 14 is the UUID version digit, and 5 marks a name-based id. Authorizing player-7
        // again must therefore give back exactly the same id.
        assertEquals('5', named.charAt(14));
        call(sdk, "authorizeUser", "player-8");
        Host.await(() -> !named.equals(sdk.getClientId()), 5000);
        call(sdk, "authorizeUser", "player-7");
        Host.await(() -> named.equals(sdk.getClientId()), 5000);
        assertEquals(named, sdk.getClientId());
    }

    @Test
    public void featuresResolveForTheUserAndFallBackToTheirDefaults() throws Exception {
        TalvotixAnalytics sdk = initialize(false);
        JsonObject level = JsonParser.parseString((String) call(sdk, "getFeatureJson", "level_config")).getAsJsonObject();
        assertEquals(3, level.get("levels").getAsInt());
        // a free user: the paying users' option does not apply, the free users' one does
        assertEquals("basic", call(sdk, "getFeatureString", "store_layout"));
        assertEquals("starter_pack", call(sdk, "getFeatureString", "starter_offer"));
        // only the bundled context has it: its default is used, and the server is told
        assertEquals("Play offline", call(sdk, "getFeatureString", "offline_message"));
        // An unknown feature gives null. The use of the offline default is reported to the server
        // later, so the test waits for that event.
        assertNull(call(sdk, "getFeatureString", "no_such_feature"));
        Host.await(() -> usedDefaults().contains("offline_message"), 5000);
        assertTrue(usedDefaults().contains("offline_message"));

        JsonObject all = JsonParser.parseString((String) call(sdk, "getAllValuesJson")).getAsJsonObject();
        // The all-values JSON must hold exactly these five features, including the one only the
        // bundled context has.
        assertEquals(Set.of("greeting", "level_config", "store_layout", "starter_offer", "offline_message"), all.keySet());
        assertEquals("hello", all.get("greeting").getAsString());
    }

    @Test
    public void aStoredFeatureIsDownloadedOnceThenServedFromItsETag() throws Exception {
        // The file is put on the server before the bridge starts, so the first refresh must
        // download it with status 200.
        server.putFile("level_pack.json", "{\"levels\":[1,2]}");
        initialize(false);
        toBackgroundAndBack();
        Host.await(() -> !server.fileRequests().isEmpty(), 5000);
        toBackgroundAndBack();
        // Later refreshes must be answered with 304 thanks to the ETag. The stored copy must keep
        // the first content under stored_app_features, without the .json suffix.
        Host.await(() -> server.fileRequests().contains("level_pack.json 304"), 5000);
        List<String> requests = server.fileRequests();
        assertEquals("level_pack.json 200", requests.get(0));
        assertEquals(Set.of("level_pack.json 304"), Set.copyOf(requests.subList(1, requests.size())));
        File stored = new File(game.getFilesDir(), "stored_app_features/level_pack");
        assertEquals("{\"levels\":[1,2]}", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));
    }

    /** The token and context calls the server got, in order. */
    private List<String> contextCalls() {
        List<String> calls = new java.util.ArrayList<>(server.methods());
        // Purchase store and verification calls are dropped, so only the sequence of token and
        // context calls is compared.
        calls.removeIf(method -> method.equals("store") || method.equals("verify_purchase"));
        return calls;
    }

    @Test
    public void anExpiredTokenIsReissuedAndARevokedOneReplaced() throws Exception {
        TalvotixAnalytics sdk = initialize(true);
        String clientId = sdk.getClientId();
        int before = contextCalls().size();
        server.expireTokens(clientId);
        toBackgroundAndBack();
        // After expiry the sequence must be a context call, a reissue and a retried context call,
        // which makes three calls past the count taken before.
        Host.await(() -> contextCalls().size() >= before + 3, 5000);
        Host.run(300);
        assertEquals(List.of("getContext", "reissueToken", "getContext"), contextCalls().subList(before, before + 3));
        // the reissued token still names the app, so a purchase is verified with it
        PurchaseTracker tracker = ((TalvotixClient) Host.member(sdk, "instance")).getPurchaseTracker$talvotix_release();
        tracker.track(new PurchaseRecord("gems_100", false, "GPA.3301-0001", "purchase-token-0001"));
        Host.await(() -> tracker.invalidRecords.isEmpty(), 5000);
        assertEquals(1, server.verified().size());

        // A revoked token is replaced through getToken rather than reissued. The new token must
        // still name the same client id.
        server.revokeTokens(clientId);
        toBackgroundAndBack();
        Host.await(() -> contextCalls().size() >= before + 6, 5000);
        assertEquals(List.of("getContext", "getToken", "getContext"), contextCalls().subList(before + 3, before + 6));
        assertEquals(clientId, tokenOwner());
    }
}
