/*
 * Tests for AuthorizationManager against a local backend, with the manager built by hand from
 * preference-backed config. They check that a token is issued to the stored client id and reused
 * without a second server call. They check that a fetch started inside a failed fetch's callback
 * still gets its own answer, and that a locale-change broadcast clears the token. The fetch helper
 * pumps the main looper until the callback arrives.
 */
package com.talvotix.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import backend.TalvotixServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Host;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import kotlin.Unit;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigProvider;
import unnamed.SessionStore;
import unnamed.SharedPrefsSpec;
import unnamed.UserConfig;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    private TalvotixServer server;
    private Application app;
    private SharedPrefsSpec general;
    private AuthorizationManager auth;

    @Before
    public void connect() throws Exception {
        server = Host.startBackend();
        app = RuntimeEnvironment.getApplication();
        general = new SharedPrefsSpec(app);
        SessionStore session = new SessionStore(app);
        // The client id is stored before the manager is built, and issuedTo expects to read it
        // back from the token.
        session.prefs.edit().putString("client_id", "client-1").commit();
        UserConfig config = new UserConfig(app, general, new com.talvotix.sdk.model.config.Application(app, general, "ufl"),
            new ConfigProvider(app), false, false);
        auth = new AuthorizationManager(app, new NetworkClient(new OkHttpClient(), general), general, session, config, general);
    }

    @After
    public void disconnect() {
        server.stop();
    }

    /**
     * The loop polls up to 500 times with 10 ms sleeps, about 5 s, idling the main looper each
     * time. It asserts exactly one result whose text starts with Success( and then returns the
     * manager's current token.
     */
    private String fetch() throws InterruptedException {
        List<Object> results = new ArrayList<>();
        auth.fetchAuthorizationToken(result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        String result = results.get(0).toString();
        assertTrue(result, result.startsWith("Success("));
        return auth.getCurrentToken();
    }

    private static String issuedTo(String token) {
        // The token is split at its dots, the middle part is decoded from URL-safe base64, and
        // iss.id is read from the JSON.
        String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
        JsonObject json = JsonParser.parseString(payload).getAsJsonObject();
        return json.getAsJsonObject("iss").get("id").getAsString();
    }

    @Test
    public void aTokenIsIssuedForTheClientAndKept() throws Exception {
        String token = fetch();
        assertEquals("client-1", issuedTo(token));
        assertEquals(token, auth.getCurrentToken());
        // The second fetch returns the same token while the server has seen only one getToken
        // call, so the token is kept.
        assertEquals(token, fetch());
        assertEquals(List.of("getToken"), server.methods());
    }

    @Test
    public void aFetchStartedByAFailedCallerIsAnswered() throws Exception {
        // With the server stopped, the first fetch fails, and its callback starts another fetch.
        // That second fetch must get exactly one Failure answer.
        server.stop();
        List<Object> retried = new ArrayList<>();
        auth.fetchAuthorizationToken(failed -> {
            auth.fetchAuthorizationToken(result -> {
                retried.add(result);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        Host.await(() -> !retried.isEmpty(), 5000);
        assertEquals(1, retried.size());
        assertTrue(retried.get(0).toString().startsWith("Failure("));
    }

    @Test
    public void aLocaleChangeDropsTheToken() throws Exception {
        fetch();
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // Idling the main looper delivers the broadcast, after which the current token is an empty
        // string.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", auth.getCurrentToken());
    }
}
