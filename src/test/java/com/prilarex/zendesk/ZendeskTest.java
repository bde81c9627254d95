/*
 * Robolectric tests that drive a ZendeskManager over a started game activity and check the
 * messaging screen it launches and the log lines it writes. Setup builds a new manager for each
 * test and gives it the channel key from resources. Each test then calls initialize, login, logout
 * or startMessaging in turn and waits on the host loop for the result. awaitScreen and awaitLog
 * poll by calling Host.run(20) up to 100 times before they fail, and jwt builds the token that
 * loginUser receives.
 */
package com.prilarex.zendesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.telberex.uflm.MainActivity;

import host.Host;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import zendesk.messaging.android.MessagingActivity;

@RunWith(RobolectricTestRunner.class)
public class ZendeskTest {
    private MainActivity game;
    private ZendeskManager chat;

    @Before
    public void createModule() {
        game = Host.startGame();
        chat = new ZendeskManager(game);
        chat.setChannelKey(game.getString(R.string.zendesk_channel_key));
    }

    @Test
    public void messagingAskedForBeforeInitializationOpensOnceItEnds() throws Exception {
        chat.initialize();
        // startMessaging runs straight after initialize, before initialization can finish, so the
        // screen only opens once it ends. Field keys and values are parallel arrays, here level→7
        // and vip→true.
        chat.startMessaging(new Object[] {"level", "vip"}, new Object[] {7, true}, new String[] {"whale"});

        Intent screen = awaitScreen();
        assertEquals(MessagingActivity.class.getName(), screen.getComponent().getClassName());
        // Only containment of each key=value pair is checked, so the order of fields in the extra
        // does not matter.
        assertTrue(screen.getStringExtra(MessagingActivity.EXTRA_FIELDS).contains("level=7"));
        assertTrue(screen.getStringExtra(MessagingActivity.EXTRA_FIELDS).contains("vip=true"));
        assertEquals("[whale]", screen.getStringExtra(MessagingActivity.EXTRA_TAGS));
    }

    @Test
    public void aLoggedInUserChatsUntilLoggedOut() throws Exception {
        chat.initialize();
        chat.loginUser(jwt("player-42"));
        chat.startMessaging(new Object[0], new Object[0], new String[0]);
        // The user extra carries the external_id put into the token's claims.
        assertEquals("player-42", awaitScreen().getStringExtra(MessagingActivity.EXTRA_USER));

        chat.logoutUser();
        // Waiting for the logout log line first makes sure the next start sees no user, so the
        // extra reads "anonymous".
        awaitLog("Zendesk.logoutUser Success");
        chat.startMessaging(new Object[0], new Object[0], new String[0]);
        assertEquals("anonymous", awaitScreen().getStringExtra(MessagingActivity.EXTRA_USER));
    }

    @Test
    public void anEmptyTokenSkipsTheLoginAndABadKeyFailsTheStart() throws Exception {
        chat.initialize();
        // An empty token skips the login, but messaging still opens.
        chat.loginUser("");
        chat.startMessaging(new Object[0], new Object[0], new String[0]);
        assertEquals(MessagingActivity.class.getName(), awaitScreen().getComponent().getClassName());

        // The manager is invalidated before the key is swapped, so the next initialize uses the
        // bad key and fails.
        chat.invalidate();
        chat.setChannelKey("not-a-channel-key");
        chat.initialize();
        chat.startMessaging(new Object[0], new Object[0], new String[0]);
        awaitLog("Zendesk.initialize Failed");
        // After the failure log, the loop runs on for a while to show that no activity starts
        // later.
        Host.run(100);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call waits for a screen
     * started after the previous one was taken.
     */
    private Intent awaitScreen() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Host.run(20);
            Intent started = shadowOf(game).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        throw new AssertionError("no screen");
    }

    /**
     * Logs are never cleared here, so a matching line from earlier in the same test satisfies the
     * wait at once. Matching is by prefix.
     */
    private static void awaitLog(String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Host.run(20);
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.msg.startsWith(text)) {
                    return;
                }
            }
        }
        throw new AssertionError("no log " + text);
    }

    /**
     * The token is a fixed header, then the claims encoded as URL-safe base64 with no padding or
     * wrapping, then a final dot with an empty signature.
     */
    private static String jwt(String externalId) {
        String claims = "{\"external_id\":\"" + externalId + "\",\"scope\":\"user\"}";
        return "eyJhbGciOiJub25lIn0." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".";
    }
}
