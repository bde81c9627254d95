/*
 * Tests of the services MainActivity and its helpers offer the engine, from typed options and the
 * on-screen text bar to device info, memory reports, background polling and plugin listeners.
 * Before each test, two display modes are set up, the game starts through Host, and EngineRecorder
 * is cleared. The text bar tests reach its widgets through textBar, which idles a frame, and
 * through find over the dialog's views.
 */
package com.prilarex.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ApplicationExitInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.BatteryManager;
import android.os.LocaleList;
import android.os.Looper;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.telberex.uflm.MainActivity;

import engine.EngineRecorder;
import host.Host;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class EngineServicesTest {
    private MainActivity game;

    @Before
    public void startGame() {
        // The two modes have the same size and differ only in rate, which gives the list 60.0 and
        // 120.0 checked later.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
                new Display.Mode(1080, 2400, 60f), new Display.Mode(1080, 2400, 120f));
        game = Host.startGame();
        EngineRecorder.clear();
    }

    @Test
    public void preferencesKeepTypedValuesUntilRemovedOrCleared() {
        game.putOptionString("name", "Ann");
        game.putOptionLong("coins", 5);
        game.putOptionBoolean("music", true);
        game.putOptionFloat("volume", 0.5f);
        // Puts are staged: the name still reads empty until pushOptions commits it.
        assertEquals("", game.getOptionString("name"));
        game.pushOptions();

        assertEquals("Ann", game.getOptionString("name"));
        assertEquals(5, game.getOptionLong("coins"));
        assertTrue(game.getOptionBoolean("music"));
        assertEquals(0.5f, game.getOptionFloat("volume"), 0f);
        // Missing keys read as 0, 0f and false. A missing or removed string reads as the empty
        // string.
        assertEquals(0, game.getOptionLong("missing"));
        assertEquals(0f, game.getOptionFloat("missing"), 0f);
        assertFalse(game.getOptionBoolean("missing"));

        game.removeOption("name");
        game.pushOptions();
        assertEquals("", game.getOptionString("name"));
        // clearOptions takes effect without a push, so coins reads 0 right after it.
        game.clearOptions();
        assertEquals(0, game.getOptionLong("coins"));
    }

    @Test
    public void textBarReportsEditsConfirmAndDismissToTheEngine() {
        game.showTextField("OK", "Cancel", 2, 0, true, new String[0]);
        assertTrue(game.isTextFieldVisible());
        // textBar idles one frame first, so the dialog shown by showTextField exists.
        EditText edit = find(textBar(), EditText.class).get(0);

        // With a maximum of 5, the eleven characters set from the engine side are clipped to
        // hello.
        game.setTextEditMaxLength(5);
        game.updateTextFieldText("hello world");
        assertEquals("hello", edit.getText().toString());
        // Firing the editor action with the field's own IME action counts as a confirm press.
        edit.onEditorAction(edit.getImeOptions());
        game.hideTextField();
        frame();

        // After hide and one frame, the engine must have got one text change carrying the clipped
        // text, one confirm and one editing-finished.
        assertFalse(game.isTextFieldVisible());
        assertEquals("hello", EngineRecorder.calls("onTextFieldTextChanged").get(0).args().get(0));
        assertEquals(1, EngineRecorder.count("onTextFieldConfirmPressed"));
        assertEquals(1, EngineRecorder.count("onTextFieldEditingFinished"));
    }

    @Test
    public void textBarOptionsAndCancelReachTheEngine() {
        game.showTextField("OK", "Cancel", 0, 1, false, new String[] {"red", "green", "blue"});
        Dialog bar = textBar();
        Spinner options = find(bar, Spinner.class).get(0);
        // The spinner holds the three option strings given to showTextField.
        assertEquals(3, options.getCount());

        // Option 2 is chosen from the engine side, and after a frame the spinner shows it.
        // onTextFieldSelectedOptionChanged must also report 2.
        game.updateTextFieldSelectedOption(2);
        frame();
        assertEquals(2, options.getSelectedItemPosition());
        // The Cancel button is found by its label among all buttons in the bar.
        for (Button button : find(bar, Button.class)) {
            if ("Cancel".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        frame();

        assertEquals(2, EngineRecorder.calls("onTextFieldSelectedOptionChanged").get(0).args().get(0));
        assertEquals(1, EngineRecorder.count("onTextFieldCancelPressed"));
    }

    @Test
    public void showAlertShowsTitleAndMessage() {
        game.showAlert("Server", "Maintenance at 10:00");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Server", shadowOf(dialog).getTitle().toString());
        assertEquals("Maintenance at 10:00", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void permissionsAreRequestedOnlyWhenMissingAndResultsReachListeners() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        // With the permission already granted, requestPermissions returns true and asks the system
        // nothing.
        assertTrue(game.checkPermissionGranted(Manifest.permission.VIBRATE));
        assertTrue(game.requestPermissions(new String[] {Manifest.permission.VIBRATE}));
        assertNull(shadowOf(game).getLastRequestedPermission());

        List<String> results = new ArrayList<>();
        game.registerOnRequestPermissionsResultListener((code, permissions, grants) -> results.add(code + " " + permissions[0] + " " + grants[0]));
        // A missing permission returns false and is requested from the system.
        assertFalse(game.requestPermission(Manifest.permission.CAMERA));
        assertEquals(Manifest.permission.CAMERA, shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
        // The result is fed back by hand and must reach each registered listener as code, name and
        // grant. PERMISSION_GRANTED is 0.
        game.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("1 android.permission.CAMERA 0"), results);
    }

    @Test
    public void urlsOpenInTheAppThatHandlesThem() {
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.com/news"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // canOpenUrl stays false until some activity resolves the VIEW intent for that address.
        assertFalse(game.canOpenUrl("https://example.com/news"));
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(view, browser);
        assertTrue(game.canOpenUrl("https://example.com/news"));

        game.openUrl("https://example.com/news");
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/news", started.getDataString());
    }

    @Test
    public void displayFiguresComeFromTheScreen() {
        assertEquals(game.getResources().getDisplayMetrics().density, game.getScreenDensity(), 0f);
        assertEquals(game.getResources().getConfiguration().smallestScreenWidthDp, game.getScreenSmallestWidthDp());
        // Each rate is printed as a float followed by one space, and the trailing space is kept.
        assertEquals("60.0 120.0 ", game.getSupportedDisplayRefreshRates());
        // These calls and a frame are only run, to show they raise nothing here.
        game.setDisplayRefreshRate(60f);
        game.setSustainedPerformanceMode(true);
        frame();
    }

    @Test
    public void appAndDeviceInfo() {
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        LocaleList.setDefault(LocaleList.forLanguageTags("zh-Hant-TW,de-DE"));

        assertEquals("1.0", game.getVersionName());
        assertEquals(1, game.getVersionCode());
        // getUdid must give this fixed 40-character text, eight zeros and then 32 hex digits, for
        // the ANDROID_ID set above.
        assertEquals("00000000" + "4032af8d61035123906e58e067140cc5", game.getUdid());
        assertTrue(game.getObbDirAsString().endsWith("com.xten.ufl"));
        assertEquals(System.getProperty("os.arch"), game.getOsArchitecture());
        assertNotNull(game.getLocalIp(true));
        // Language and script stay joined by '-', and the region follows '_', so zh-Hant-TW
        // becomes zh-Hant_TW. The preferred list is joined with commas.
        assertEquals("zh-Hant_TW", game.getSystemLocaleID());
        assertEquals("zh-Hant_TW,de_DE", game.getPreferredLocaleIDs());
        assertEquals("ufl", game.getManifestMetadataString("com.prilarex.libraries"));
        // With no args extra in the launch intent, getArguments is empty.
        assertEquals(0, game.getArguments().length);
    }

    @Test
    public void argumentsSplitOnSingleSpaces() {
        // The activity is only built, with get() and no setup, and then its intent's args text is
        // split.
        MainActivity withArgs = org.robolectric.Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("args", "-level 3  -fast")).get();
        // The text is split at each single space, so the two spaces after 3 give an empty argument
        // before -fast.
        assertArrayEquals(new String[] {"-level", "3", "", "-fast"}, withArgs.getArguments());
    }

    @Test
    public void heapProfilingStaysActiveUntilFinished() {
        try {
            game.requestHeapProfiling("heap.perfetto");
        } catch (NullPointerException robolectricHasNoProfilingService) {
            // The request has left this code: the platform part is absent here.
        }
        // Profiling counts as active once requested, even when the platform call then threw.
        assertTrue(game.isHeapProfilingActive());
        // A second request while active must not throw, and a single finish ends the active state.
        game.requestHeapProfiling("second.perfetto");
        game.finishHeapProfiling();
        assertFalse(game.isHeapProfilingActive());
    }

    @Test
    public void lowMemoryKillReportsTheMostImportantNewKillOnce() {
        ActivityManager am = (ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE);
        String process = game.getApplicationInfo().processName;
        // There are four exits: two low-memory ones of this process, with importance 400 and 100,
        // a crash, and a low-memory one of another process.
        shadowOf(am).addApplicationExitInfo(exit(process, ApplicationExitInfo.REASON_LOW_MEMORY, 400, 5000));
        shadowOf(am).addApplicationExitInfo(exit(process, ApplicationExitInfo.REASON_LOW_MEMORY, 100, 6000));
        shadowOf(am).addApplicationExitInfo(exit(process, ApplicationExitInfo.REASON_CRASH, 50, 7000));
        shadowOf(am).addApplicationExitInfo(exit("other", ApplicationExitInfo.REASON_LOW_MEMORY, 10, 8000));

        BlitzActivity.LowMemoryKill kill = game.getLowMemoryKill();
        // The entry with importance 100 at 6000 is picked. It is both the lower importance value
        // and the later of the two low-memory exits of this process.
        assertEquals(100, kill.importance());
        assertEquals(6000, kill.timestampMs());
        // A second call finds no new kill and returns null.
        assertNull(game.getLowMemoryKill());
    }

    @Test
    public void backgroundVariablesPollNetworkBatteryAndMemory() throws Exception {
        // A battery broadcast with level 40 of scale 100 and temperature 315 is sent, then one
        // frame runs so receivers get it.
        game.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        frame();
        CountDownLatch polled = new CountDownLatch(1);
        // Memory metrics are switched on and the poll period set to 20 before the listener is
        // registered. The latch opens on the first completed poll, with a five-second limit.
        BackgroundVariables.enableDeviceMemoryMetricsQuery(true);
        BackgroundVariables.metricsQuerySetPollPeriod(20);
        game.getBackgroundVariables().registerPollCompleteListener(polled::countDown);

        assertTrue(polled.await(5, TimeUnit.SECONDS));
        assertTrue(BackgroundVariables.batteryChargeLevel > 0);
        assertTrue(BackgroundVariables.jvmMemoryMax > 0);
        // The static network field and the instance getter must agree after a poll.
        assertEquals(BackgroundVariables.networkConnectionType, game.getBackgroundVariables().getNetworkConnectionType());
    }

    @Test
    public void videoCodecCapabilitiesListDecodersOnly() throws Exception {
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        // One AVC decoder is registered, with one profile and level and one colour format.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)).setIsEncoder(false)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {level})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build()).build());

        // The JSON must list that decoder under video_codecs and carry non-empty name tables for
        // profiles and colour formats.
        JSONObject json = new JSONObject(MediaCodecCapabilitiesBridge.queryVideoCodecCapabilitiesJson());
        assertTrue(json.getJSONArray("video_codecs").toString().contains("c2.test.avc.decoder"));
        assertTrue(json.getJSONArray("profile_names").length() > 0);
        assertTrue(json.getJSONObject("color_format_names").length() > 0);
    }

    @Test
    public void debugHelpersFreezeTheUiThreadAndThrowOffIt() throws Exception {
        // A freeze of 0 still runs through the main looper. After a frame, the last BLITZ log line
        // must read finished.
        DebugCrashTest.freezeUIThread(0);
        frame();
        assertEquals("freezeUIThread: finished", ShadowLog.getLogsForTag("BLITZ").get(ShadowLog.getLogsForTag("BLITZ").size() - 1).msg);

        CountDownLatch thrown = new CountDownLatch(1);
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler is swapped for one that opens the latch, and the finally block
        // restores it so later tests keep the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> thrown.countDown());
        try {
            // The exception must land on another thread, since it reaches the default handler
            // instead of failing this test.
            DebugCrashTest.unhandledException();
            assertTrue(thrown.await(5, TimeUnit.SECONDS));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void strictModeInitializerRunsAtStart() {
        // StrictModeInitializer must be among the initializers androidx.startup ran eagerly at
        // start.
        assertTrue(androidx.startup.AppInitializer.getInstance(game).isEagerlyInitialized((Class) StrictModeInitializer.class));
    }

    @Test
    public void pluginListenersGetIntentsResultsAndLifecycle() {
        List<String> seen = new ArrayList<>();
        game.registerNewIntentListener(intent -> seen.add("intent " + intent.getAction()));
        game.registerOnActivityResultListener((request, result, data) -> seen.add("result " + request));
        game.registerPauseResumeListener(new BlitzActivity.PauseResumeListener() {
            @Override
            public void onPause() {
                seen.add("pause");
            }

            @Override
            public void onResume() {
                seen.add("resume");
            }
        });

        // The calls are made straight on the activity, and each must reach its listener in the
        // order made.
        game.onNewIntent(new Intent("tap"));
        game.onActivityResult(7, 0, null);
        game.onPause();
        game.onResume();
        assertEquals(List.of("intent tap", "result 7", "pause", "resume"), seen);
    }

    private static ApplicationExitInfo exit(String process, int reason, int importance, long timestamp) {
        // Builds an exit record from the process name, the reason, the importance and the
        // timestamp in milliseconds.
        return ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder().setProcessName(process).setReason(reason)
                .setImportance(importance).setTimestamp(timestamp).build();
    }

    /** One frame: the main looper runs what the next frame lets through. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * Idles a frame so a dialog shown by the preceding call is created, then returns the latest
     * one.
     */
    private static Dialog textBar() {
        frame();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Collects from the dialog's decor view depth-first, adding each view before its children.
     */
    private static <T extends View> List<T> find(Dialog dialog, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
