/*
 * Drives BlitzNotificationManager against Robolectric's shadow notification and alarm services and
 * reads what the engine was told through EngineRecorder. Immediate notifications are read at once,
 * while delayed ones are checked through their scheduled alarm. Taps go through the host's
 * activity start and then MainActivity.onNewIntent. Permission results enter through
 * MainActivity.onRequestPermissionsResult. Each test starts from a fresh game with an empty
 * recorder, so recorded call indexes begin at 0.
 */
package com.prilarex.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.telberex.uflm.MainActivity;

import engine.EngineRecorder;
import host.Host;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private MainActivity game;
    private NotificationManager system;
    private BlitzNotificationManager notifications;

    @Before
    public void createModule() {
        game = Host.startGame();
        system = game.getSystemService(NotificationManager.class);
        // 42 is the handle the engine gets back as the first argument of each callback, as the
        // assertions below check.
        notifications = new BlitzNotificationManager(game, 42L);
        // No resource has this name, so shown notifications are expected to fall back to the
        // system's default app icon.
        notifications.setDefaultIcon("no_such_icon");
        // Drops the calls recorded while the game started, so each test reads only its own.
        EngineRecorder.clear();
    }

    @Test
    public void postedNotificationsShowUntilCancelled() {
        // A last argument of 0 shows the notification at once. The JSON string is the payload that
        // a tap later hands back to the engine.
        notifications.postNotification("daily", "Daily chest", "Your chest is ready", "{\"chest\":1}", 0, 0, 0);
        notifications.postNotification("energy", "Energy", "Energy is full", "", 0, 0, 0);
        assertEquals(2, shadowOf(system).getAllNotifications().size());

        // Cancelling by id removes only that notification. The energy notification stays and keeps
        // its title.
        notifications.cancelNotification("daily");
        List<Notification> shown = shadowOf(system).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Energy", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(android.R.mipmap.sym_def_app_icon, shown.get(0).getSmallIcon().getResId());
    }

    @Test
    public void aScheduledNotificationShowsWhenItsAlarmFires() throws Exception {
        // A last argument of 60 schedules an ELAPSED_REALTIME_WAKEUP alarm and shows nothing yet.
        notifications.postNotification("raid", "Raid", "The raid starts", "{}", 0, 0, 60);
        ShadowAlarmManager alarms = shadowOf(game.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertTrue(shadowOf(system).getAllNotifications().isEmpty());

        alarms.fireAlarm(alarm);
        // Idling the main looper lets the work posted by the fired alarm run before the
        // notification list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertEquals("Raid", shadowOf(system).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void cancellingAllRemovesScheduledAlarms() {
        notifications.postNotification("a", "A", "a", "", 0, 0, 60);
        notifications.postNotification("b", "B", "b", "", 0, 0, 120);
        // Both pending alarms must be gone, not just any shown notifications.
        notifications.cancelAllNotifications();
        assertTrue(shadowOf(game.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void aTapReachesTheEngineThroughTheRouter() throws Exception {
        notifications.postNotification("daily", "Daily chest", "Your chest is ready", "{\"chest\":1}", 0, 0, 0);
        Notification shown = shadowOf(system).getAllNotifications().get(0);
        // The content intent's saved intent is what a tap would send. Starting it through the host
        // lets the router forward it to MainActivity.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();

        Host.start(tap);
        Intent routed = Host.awaitNextStarted(1000);
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        // The routed intent is delivered by hand, as the system would deliver it to the running
        // activity. The engine then gets onNotificationClick with the handle, the id and the
        // payload.
        game.onNewIntent(routed);

        assertEquals(List.of(42L, "daily", "{\"chest\":1}"), EngineRecorder.calls("onNotificationClick").get(0).args());
    }

    @Test
    public void plainExtrasOfANewIntentReachTheEngineAsPayload() throws Exception {
        // Extras of an intent that is not a notification tap become a JSON object of string pairs,
        // passed to onIntentPayload with the handle.
        game.onNewIntent(new Intent().putExtra("campaign", "spring"));
        assertEquals(List.of(42L, "{\"campaign\":\"spring\"}"), EngineRecorder.calls("onIntentPayload").get(0).args());
    }

    @Test
    public void thePermissionResultReachesTheEngine() {
        // Both calls report false here. The denial is then fed to the activity with request code 1
        // and must reach the engine as false.
        assertFalse(notifications.checkPermissionGranted());
        assertFalse(notifications.requestPermission());
        game.onRequestPermissionsResult(1, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(42L, false), EngineRecorder.calls("onPermissionRequestFinished").get(0).args());
    }

    @Test
    public void notificationSettingsOpenForThisApp() {
        notifications.openNotificationSettings();
        Intent settings = shadowOf(game).getNextStartedActivity();
        assertNotNull(settings);
        // The settings screen must be opened with the expected package string in
        // EXTRA_APP_PACKAGE.
        assertEquals("com.xten.ufl", settings.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));
    }
}
