/*
 * Robolectric tests that start a local backend and the game, initialize the analytics bridge, and
 * move the app between background and foreground. They check which events reach the server and
 * what the SDK writes to its shared preferences. Each test gets a new backend in setup and stops
 * it in teardown. Helpers reach inner objects through Host.member and reflection, and awaitEvent
 * polls the events the server has received.
 */
package com.talvotix.sdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import backend.TalvotixServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prilarex.talvotix.TalvotixAnalytics;
import com.telberex.uflm.MainActivity;

import host.Host;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private TalvotixServer server;
    private MainActivity game;

    @Before
    public void startGame() throws Exception {
        server = Host.startBackend();
        game = Host.startGame();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private TalvotixAnalytics initialize() throws Exception {
        // Each call starts a new bridge over the same stored preferences. The third test relies on
        // this to stand in for an app restart.
        return Host.startTalvotix(game, false);
    }

    /** The event handler of one type in the bridge's client. */
    private static EventHandler<?> handler(TalvotixAnalytics sdk, EventType type) throws Exception {
        // The path runs from the bridge, to its instance member, to analyticsTracker. getHandlers
        // is then invoked reflectively, and the returned map is looked up by event type.
        Object analytics = Host.member(Host.member(sdk, "instance"), "analyticsTracker");
        return (EventHandler<?>) ((Map<?, ?>) analytics.getClass().getMethod("getHandlers").invoke(analytics)).get(type);
    }

    private void toBackground() throws InterruptedException {
        // Running the loop after pause and stop lets the lifecycle work posted by the SDK complete
        // before the test checks anything.
        Host.game.pause().stop();
        Host.run(100);
    }

    private void toForeground() throws InterruptedException {
        Host.game.restart().resume();
        Host.run(100);
    }

    private SharedPreferences prefs(String name) {
        return game.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The one-element array lets the lambda record a result. If several events share the session
     * id, the last one scanned wins.
     */
    private JsonObject awaitEvent(String model, String sessionId) throws InterruptedException {
        JsonObject[] found = new JsonObject[1];
        Host.await(() -> {
            for (JsonElement event : server.events(model)) {
                if (event.getAsJsonObject().get("session_id").getAsString().equals(sessionId)) found[0] = event.getAsJsonObject();
            }
            return found[0] != null;
        }, 5000);
        return found[0];
    }

    @Test
    public void aSessionSendsItsLaunchAndThenItsStartAndEnd() throws Exception {
        initialize();
        toBackground();
        toForeground();
        // The launch event is awaited only after a full background and foreground cycle, and
        // exactly one must arrive.
        Host.await(() -> server.events("AppLaunch").size() == 1, 5000);
        JsonObject launch = server.events("AppLaunch").get(0).getAsJsonObject();
        String sessionId = launch.get("session_id").getAsString();
        assertEquals(1, launch.get("sessionNumber").getAsInt());
        // While the session runs, its id and a non-zero start time are kept in sdk.session.prefs.
        assertEquals(sessionId, prefs("sdk.session.prefs").getString("session_id", null));
        assertTrue(prefs("sdk.session.prefs").getLong("session_start_time", 0) > 0);

        toBackground();
        // Going to the background ends the session, which sends StartEndSession under the same
        // session id.
        JsonObject session = awaitEvent("StartEndSession", sessionId);
        assertEquals(1, session.get("sessionNumber").getAsInt());
        assertTrue(session.get("opening_timestamp").getAsDouble() <= session.get("closing_timestamp").getAsDouble());
        // The default of -1 tells a stored zero apart from a missing key, so this proves the start
        // time was reset to 0.
        assertEquals(0, prefs("sdk.session.prefs").getLong("session_start_time", -1));
    }

    @Test
    public void countsKeepTheirScopeUntilItsReset() throws Exception {
        // Counters are stored under name_scope keys and seeded before initialize: global 3, daily
        // 2, session 1.
        prefs("sdk.counters.prefs").edit().putInt("Sale_global", 3).putInt("Sale_daily", 2).putInt("Sale_session", 1).commit();
        // The last daily reset is set 86,400,000 ms (one day) back, so initialize performs a daily
        // reset. That is why daily and session read 0 below while global stays 3.
        prefs("sdk.general.prefs").edit().putLong("last_daily_reset_time", System.currentTimeMillis() - 86_400_000L).commit();
        initialize();
        SharedPreferences counters = prefs("sdk.counters.prefs");
        assertEquals(3, counters.getInt("Sale_global", 0));
        assertEquals(0, counters.getInt("Sale_daily", 0));
        assertEquals(0, counters.getInt("Sale_session", 0));

        // The counters are reseeded after the reset. A background and foreground cycle then clears
        // only the session counter (1→0), while daily stays 2 because the last daily reset is now
        // recent.
        counters.edit().putInt("Sale_daily", 2).putInt("Sale_session", 1).commit();
        toBackground();
        toForeground();
        assertEquals(2, counters.getInt("Sale_daily", 0));
        assertEquals(0, counters.getInt("Sale_session", 0));
        assertEquals(3, counters.getInt("Sale_global", 0));
    }

    @Test
    public void refusedEventsStayQueuedAcrossARestart() throws Exception {
        // With events refused, the test waits until at least two store calls have reached the
        // server, runs on a little longer, and confirms that no AppLaunch was kept.
        server.refuseEvents(true);
        initialize();
        toBackground();
        toForeground();
        Host.await(() -> server.methods().stream().filter("store"::equals).count() >= 2, 5000);
        Host.run(300);
        assertTrue(server.events("AppLaunch").isEmpty());

        server.refuseEvents(false);
        // A second bridge loads the queue that survived. Its launch handler holds the one refused
        // event until forceSync sends it and empties the list.
        EventHandler<?> restarted = handler(initialize(), EventType.APP_LAUNCH);
        Host.await(() -> restarted.getEventsList().size() == 1, 5000);
        restarted.forceSync();
        Host.await(() -> restarted.getEventsList().isEmpty(), 5000);
        List<JsonElement> launches = server.events("AppLaunch");
        assertEquals(1, launches.get(0).getAsJsonObject().get("sessionNumber").getAsInt());
    }
}
