/*
 * Tests of the background worker in Advertising. The worker reads the advertising id and the
 * limit-tracking flag, plus an app set id when the Play Services package is installed. Before each
 * test the fields are reset to marker values, and awaitWorker polls on the ad id's "null" text to
 * tell when the worker has written.
 */
package com.prilarex.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.telberex.uflm.MainActivity;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {
    private MainActivity game;

    @Before
    public void startGame() {
        game = Host.startGame();
        Advertising.setGoogleAdId("null");
        Advertising.setAppSetId("");
        // Limit tracking is reset to true, so the false read in the first test has to come from
        // the worker.
        Advertising.setLimitTrackingEnabled(true);
    }

    @Test
    public void theWorkerReadsTheDeviceIds() throws Exception {
        Settings.Secure.putString(game.getContentResolver(), "advertising_id", "38400000-8cf0-11bd-b23e-10b96e40000d");
        Settings.Secure.putInt(game.getContentResolver(), "limit_ad_tracking", 0);
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.setLongVersionCode(243000000);
        shadowOf(game.getPackageManager()).installPackage(playServices);

        Advertising.initialize(game);
        awaitWorker();

        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", Advertising.getGoogleAdId());
        // getAvailable follows limit_ad_tracking: 0 here gives false, and 1 in the next test gives
        // true.
        assertFalse(Advertising.getAvailable());
        // Only the length is pinned, 36 characters, the length of a UUID in text form.
        assertEquals(36, Advertising.getAppSetId().length());
    }

    @Test
    public void withoutPlayServicesThereIsNoAppSetId() throws Exception {
        Settings.Secure.putString(game.getContentResolver(), "advertising_id", "38400000-8cf0-11bd-b23e-10b96e40000d");
        Settings.Secure.putInt(game.getContentResolver(), "limit_ad_tracking", 1);

        Advertising.initialize(game);
        awaitWorker();

        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", Advertising.getGoogleAdId());
        assertTrue(Advertising.getAvailable());
        // No Play Services package is installed here, so the app set id stays the empty string it
        // was reset to.
        assertEquals("", Advertising.getAppSetId());
    }

    /**
     * Runs Host 50 ms at a time, up to 200 times, while the ad id is still the marker. It then
     * runs 200 ms more before the test reads the other fields.
     */
    private static void awaitWorker() throws InterruptedException {
        for (int i = 0; i < 200 && Advertising.getGoogleAdId().equals("null"); i++) {
            Host.run(50);
        }
        Host.run(200);
    }
}
