/*
 * Tests of the two attribution bridges under Robolectric. Each test starts the game through Host,
 * then drives AppsflyerAnalytics or TikTokAnalytics. It checks two things: the calls the engine
 * got, through EngineRecorder, and what the SDK objects kept, through getReports or
 * getTrackedEvents. The order matters where an id must be set before the call that reports it.
 */
package com.prilarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.prilarex.appsflyer.AppsflyerAnalytics;
import com.prilarex.tiktok.TikTokAnalytics;
import com.tiktok.TikTokBusinessSdk;

import engine.EngineRecorder;
import host.Host;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    @Before
    public void startGame() {
        Host.startGame();
        // The recorder is cleared after the start, so any calls made while starting cannot shift
        // the indexes used below, such as get(0) and get(1).
        EngineRecorder.clear();
    }

    @Test
    public void aLaunchIsReportedToTheEngine() {
        // An empty key is tried before any key is set. The engine's first onLaunchResult must
        // begin with false, 41 and the message, and only those first three arguments are compared.
        AppsflyerAnalytics.startTracking("");
        List<Object> failed = EngineRecorder.calls("onLaunchResult").get(0).args();
        assertEquals(List.of(false, 41, "No dev key"), failed.subList(0, 3));

        // Once the app id and dev key are set, the second launch result must be success: true, 0
        // and empty text.
        AppsflyerAnalytics.setAppId("com.xten.ufl");
        AppsflyerAnalytics.setDevKey("dev-key-1");
        AppsflyerAnalytics.startTracking("dev-key-1");
        List<Object> launched = EngineRecorder.calls("onLaunchResult").get(1).args();
        assertEquals(List.of(true, 0, ""), launched.subList(0, 3));
        String uid = AppsflyerAnalytics.getAppsFlyerUID();
        // The launch report must name the same app id and the UID that getAppsFlyerUID returns,
        // which ties the two together. startsWith leaves the rest of the report free.
        assertTrue(AppsFlyerLib.getInstance().getReports().stream().anyMatch(r -> r.startsWith("launch app=com.xten.ufl uid=" + uid)));
    }

    @Test
    public void eventsAndRevenueReachAppsFlyer() {
        Bundle level = new Bundle();
        level.putInt("level", 7);
        AppsflyerAnalytics.trackEvent("level_up", level);
        // An empty Bundle is still reported, and prints as {}.
        AppsflyerAnalytics.trackEvent("tutorial_done", new Bundle());
        Bundle revenue = new Bundle();
        revenue.putDouble("revenue", 0.012);
        // The network is passed as APPLOVIN, but the report must read APPLOVIN_MAX, so logRevenue
        // maps that name. The amount 0.012 and USD pass through as given.
        AppsflyerAnalytics.logRevenue("APPLOVIN", "admob", "banner", "USD", revenue);

        List<String> reports = AppsFlyerLib.getInstance().getReports();
        assertTrue(reports.contains("event level_up {level=7}"));
        assertTrue(reports.contains("event tutorial_done {}"));
        assertTrue(reports.contains("revenue admob APPLOVIN_MAX 0.012 USD"));
        // A null Bundle must be rejected with IllegalArgumentException rather than reported.
        assertThrows(IllegalArgumentException.class, () -> AppsflyerAnalytics.trackEvent("level_up", null));
    }

    @Test
    public void aPermanentCustomerIdIsKept() {
        // A permanent id set first is not replaced by the later plain one. The SDK keeps account-1
        // as its customer user id, and guest-9 lands only in the additional data under user_id.
        AppsflyerAnalytics.setPermanentCustomerUserId("account-1");
        AppsflyerAnalytics.setCustomerUserId("guest-9");
        assertEquals("account-1", AppsFlyerLib.getInstance().getCustomerUserId());
        assertEquals("guest-9", AppsFlyerLib.getInstance().getAdditionalData().get("user_id"));
    }

    @Test
    public void tikTokTracksEventsOfTheIdentifiedUser() {
        assertTrue(TikTokAnalytics.initialize("key", "com.xten.ufl", "7100000000", false));
        // The two empty strings given to login show up as null in the user part of each tracked
        // event, as the expected strings below spell out.
        TikTokAnalytics.login("player-1", "", "", "p1@example.com");
        Bundle purchase = new Bundle();
        purchase.putString("item", "gems");
        TikTokAnalytics.trackEvent("Purchase", purchase);
        Bundle revenue = new Bundle();
        revenue.putString("mediation_platform", "APPLOVIN");
        // The platform APPLOVIN must come out under device_ad_mediation_platform as
        // applovin_max_sdk.
        TikTokAnalytics.trackAdRevenue(revenue);
        // Logout comes after both events, so it does not change their user part.
        TikTokAnalytics.logout();

        // Both events are read from the end of the list, so any events tracked earlier, by
        // initialize or login for example, do not matter.
        List<String> events = TikTokBusinessSdk.getTrackedEvents();
        assertEquals("Purchase {\"item\":\"gems\"} user=player-1/null/null/p1@example.com", events.get(events.size() - 2));
        assertEquals("ImpressionLevelAdRevenue {\"device_ad_mediation_platform\":\"applovin_max_sdk\"} user=player-1/null/null/p1@example.com",
                events.get(events.size() - 1));
    }
}
