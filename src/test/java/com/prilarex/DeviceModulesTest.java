/*
 * Tests of the device modules the game calls into: the web page shown over the game, file and link
 * sharing, store rating, haptic patterns and captive-portal detection. Each test starts the game
 * through Host and clears EngineRecorder, then drives one module. It checks the Android side
 * through Robolectric shadows and the engine side through EngineRecorder. The helpers frame, find
 * and tap let a test run one frame of the main looper, search a view tree, and fake a tapped link.
 */
package com.prilarex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.prilarex.captive_portal.CaptivePortal;
import com.prilarex.haptic.BlitzHapticEngine;
import com.prilarex.rate_the_app.RateTheApp;
import com.prilarex.sharing.Sharing;
import com.prilarex.web_view.PFWebView;
import com.telberex.uflm.MainActivity;

import engine.EngineRecorder;
import host.Host;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class DeviceModulesTest {
    private MainActivity game;

    @Before
    public void startGame() {
        game = Host.startGame();
        EngineRecorder.clear();
    }

    @Test
    public void aWebPageOpensOverTheGameAndReportsItsClosing() {
        // Two things are checked after opening: the game must be in portrait, and closing the page
        // must hand 5 back to the engine through onClosed.
        PFWebView.openUrl(game, "http://127.0.0.1:8080/news.html", "News", "body{color:red}", 3, 5);
        // One frame is idled so the dialog posted by openUrl exists before it is looked up.
        frame();
        Dialog page = ShadowDialog.getLatestDialog();
        WebView web = find(page.getWindow().getDecorView(), WebView.class).get(0);
        assertEquals("http://127.0.0.1:8080/news.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
        // The page load is finished by hand, and that must inject the CSS. The evaluated script
        // must carry the text passed to openUrl inside a template literal.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:8080/news.html");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("style.textContent = `body{color:red}`"));
        // checkActivities(true) makes Robolectric throw when a started intent matches no activity.
        // The tg: link must still come back as overridden (true) rather than loaded in the
        // WebView.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap("tg://resolve?domain=ufl")));

        // The first ImageButton in the page's views is clicked as its close button. One frame
        // later, onClosed must have got exactly the list [5].
        find(page.getWindow().getDecorView(), ImageButton.class).get(0).performClick();
        frame();
        assertEquals(List.of(5), EngineRecorder.calls("onClosed").get(0).args());
    }

    /** A link the user taps: only its address and its gesture are read. */
    private static WebResourceRequest tap(String url) {
        // Every method other than getUrl answers Boolean.TRUE, so hasGesture and isForMainFrame
        // read true. A method with a non-boolean return type would throw ClassCastException when
        // it returns.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : Boolean.TRUE);
    }

    @Test
    public void aFileIsSharedThroughTheFileProvider() throws Exception {
        // The file is written under getCacheDir, and the shared Uri must map it to the
        // FileProvider path /cache/ with the same name.
        File screenshot = new File(game.getCacheDir(), "screenshot.png");
        Files.write(screenshot.toPath(), new byte[] {1, 2, 3});
        new Sharing(game).shareFile(screenshot.getPath());

        // The started intent wraps the real send intent under EXTRA_INTENT, as a chooser does, so
        // the checks read the inner one.
        Intent send = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.xten.ufl.fileprovider/cache/screenshot.png", shared.toString());
    }

    @Test
    public void aLinkIsSharedAsTextUnderItsTitle() {
        new Sharing(game).shareLink("Join my clan", "https://example.com/clan/7");
        Intent send = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Title and link must be joined by a single newline in EXTRA_TEXT.
        assertEquals("Join my clan\nhttps://example.com/clan/7", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ratingOpensTheStoreAppOrElseTheStorePage() {
        // With activity checking on, each rateApp call can only start an intent that resolves to
        // some registered activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // At first only the web page resolves, to a browser package, so rateApp must fall back to
        // it.
        handle("https://play.google.com/store/apps/details?id=com.xten.ufl", "com.example.browser");
        RateTheApp rate = new RateTheApp(game);
        rate.rateApp();
        assertEquals("https://play.google.com/store/apps/details?id=com.xten.ufl",
                shadowOf(game).getNextStartedActivity().getDataString());

        // Once the store package handles the market: address, rateApp must prefer it, even though
        // the web page is still registered.
        handle("market://details?id=com.xten.ufl", "com.android.vending");
        rate.rateApp();
        assertEquals("market://details?id=com.xten.ufl", shadowOf(game).getNextStartedActivity().getDataString());
    }

    /**
     * Registers a fake activity named Viewer, in appPackage, as the handler of ACTION_VIEW on
     * exactly this address.
     */
    private void handle(String url, String appPackage) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = appPackage;
        app.activityInfo.name = "Viewer";
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), app);
    }

    @Test
    public void aPatternVibratesWithOrWithoutAmplitudeControl() throws Exception {
        ShadowVibrator vibrator = shadowOf(game.getSystemService(Vibrator.class));
        vibrator.setHasVibrator(true);
        vibrator.setHasAmplitudeControl(false);
        // This engine is built while the vibrator has no amplitude control, so it must turn
        // amplitudes into on and off timing.
        BlitzHapticEngine plain = new BlitzHapticEngine(game);
        assertTrue(plain.hasVibrator());
        assertFalse(plain.vibratorHasAmplitudeControl());
        plain.vibrate(new long[] {100, 50, 200}, new int[] {255, 0, 128});
        // The pattern is read once it appears. A platform pattern alternates off and on, starting
        // with an off delay, so 0 leads the expected array.
        awaitVibration(vibrator);
        // Without amplitude control, silent steps become pauses: on 100, off 50, on 200.
        assertArrayEquals(new long[] {0, 100, 0, 0, 50, 200, 0}, vibrator.getPattern());

        // The shadow still holds the earlier seven-entry pattern, so awaitVibration would return
        // at once. The loop below waits instead until the two-entry pattern replaces it.
        vibrator.setHasAmplitudeControl(true);
        BlitzHapticEngine rich = new BlitzHapticEngine(game);
        assertTrue(rich.vibratorHasAmplitudeControl());
        rich.vibrate(new long[] {30, 60}, new int[] {40, 200});
        for (int i = 0; i < 100 && vibrator.getPattern().length != 2; i++) {
            Thread.sleep(20);
        }
        // With amplitude control, the timings 30 and 60 must pass through unchanged.
        assertArrayEquals(new long[] {30, 60}, vibrator.getPattern());
    }

    @Test
    public void onlyACaptiveNetworkIsReportedCaptive() {
        ConnectivityManager connectivity = game.getSystemService(ConnectivityManager.class);
        Network active = connectivity.getActiveNetwork();
        // The active network first gets capabilities with internet access only, which must not
        // count as captive.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(active, capabilities);
        assertFalse(CaptivePortal.isActiveNetworkCaptive());

        // Adding the captive-portal capability to the same object and setting it again must flip
        // the answer.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
        shadowOf(connectivity).setNetworkCapabilities(active, capabilities);
        assertTrue(CaptivePortal.isActiveNetworkCaptive());
    }

    /**
     * Polls up to 100 times at 20 ms each, about two seconds. If no pattern comes, it returns
     * without failing and leaves the failure to the assertion after it.
     */
    private static void awaitVibration(ShadowVibrator vibrator) throws InterruptedException {
        for (int i = 0; i < 100 && vibrator.getPattern() == null; i++) {
            Thread.sleep(20);
        }
    }

    private static void frame() {
        // Advances the main looper clock by 16 ms, about one frame at 60 Hz, and runs whatever
        // became due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * A depth-first search that adds a view before its children, so get(0) is the first match in
     * tree order.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(find(group.getChildAt(i), type));
            }
        }
        return found;
    }
}
