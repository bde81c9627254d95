/*
 * Drives a cold launch from the launcher intent on a simulated device. Each test first describes
 * the device, then either follows the chain of started activities to the game or expects a refusal
 * dialog. @Before clears the library-loaded flag and the engine recorder, so counts and routing
 * start fresh for each test.
 */
package com.telberex.uflm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.WindowInsets;

import engine.EngineRecorder;
import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import unnamed.NativeLibLoader;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * An arm64 library directory; the x86_64 path used later is refused even though the ABI list
     * still names arm64.
     */
    private static final String ARM64_LIBS = "/data/app/com.xten.ufl/lib/arm64";

    @Before
    public void coldProcess() {
        NativeLibLoader.librariesLoaded.set(false);
        EngineRecorder.clear();
    }

    @Test
    public void launchReachesTheRunningGame() throws Exception {
        Host.describeDevice(ARM64_LIBS);
        // Follows up to ten started activities, waiting at most 20 s for each.
        Activity last = Host.follow(Host.launcherIntent(), 20000);
        // Frames come only as the looper clock advances, so this gives the game 500 ms of frames.
        Host.run(500);

        assertTrue(last instanceof MainActivity);
        // Exactly one engine init across the whole launch chain.
        assertEquals(1, EngineRecorder.count("jniInit"));
        assertTrue(EngineRecorder.count("nativeDoFrame") > 0);
        // the engine set SDL's fullscreen style, so the focused game hides the system bars
        WindowInsets insets = last.getWindow().getDecorView().getRootWindowInsets();
        assertFalse(insets.isVisible(WindowInsets.Type.statusBars()) || insets.isVisible(WindowInsets.Type.navigationBars()));
    }

    @Test
    public void unsupportedDevicesAreRefused() throws Exception {
        Host.describeDevice(ARM64_LIBS);
        // No 64-bit ABIs at all.
        ShadowBuild.setSupported64BitAbis(new String[0]);
        assertRefused("Your device is not supported by the game.");

        Host.describeDevice("/data/app/com.xten.ufl/lib/x86_64");
        assertRefused("Your device is not supported by the game.");
    }

    @Test
    public void aForeignInstallerIsRefused() throws Exception {
        Host.describeDevice(ARM64_LIBS);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo("com.xten.ufl", "com.example.store", "com.example.store");
        assertRefused("Please, install the game from Google Play Store.");
    }

    @Test
    public void aPreloadFailureShowsTheErrorDialog() throws Exception {
        Host.describeDevice(ARM64_LIBS);
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Points the libraries meta-data entry at a name that the test expects to fail preloading,
        // and expects that name to appear in the dialog.
        shadowOf(packageManager).getInternalMutablePackageInfo("com.xten.ufl")
                .applicationInfo.metaData.putString("com.prilarex.libraries", "missing_engine");

        Activity bootstrap = Host.start(Host.launcherIntent());
        // Nothing may be started while the error dialog is showing.
        assertNull(Host.awaitNextStarted(5000));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("missing_engine"));
        assertFalse(NativeLibLoader.librariesLoaded.get());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the click's posted work, after which the bootstrap finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bootstrap.isFinishing());
    }

    /**
     * A refusal dialog cannot be cancelled, starts nothing within 1 s, and leaves the bootstrap
     * open, unlike the preload error, which finishes it.
     */
    private static void assertRefused(String message) throws Exception {
        Activity bootstrap = Host.start(Host.launcherIntent());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(Host.awaitNextStarted(1000));
        assertFalse(bootstrap.isFinishing());
    }
}
