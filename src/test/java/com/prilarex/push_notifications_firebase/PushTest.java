/*
 * Checks both ways PFFirebaseMessagingService reaches the game. A registration intent carrying the
 * installation id must reach the engine, and a received notification message must be shown while
 * the app is in the background. The service is created by Robolectric and fed intents directly
 * through handleIntent, as the system would deliver them.
 */
package com.prilarex.push_notifications_firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.telberex.uflm.MainActivity;

import engine.EngineRecorder;
import host.Host;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void theInstallationIdReachesTheEngineWhenRegistered() throws Exception {
        Host.startGame();
        EngineRecorder.clear();
        // The bridge is created with handle 42, which the engine callback below must carry as its
        // first argument.
        new PFPushNotificationsFirebase(42L);
        Task<String> installationId = FirebaseInstallations.getInstance().getId();
        // Polls until the installation id task completes, for at most 200 rounds of host running.
        for (int i = 0; i < 200 && !installationId.isComplete(); i++) {
            Host.run(50);
        }

        // The store's service would deliver the registration; here the host does, as the system.
        PFFirebaseMessagingService service = Robolectric.setupService(PFFirebaseMessagingService.class);
        service.handleIntent(new Intent("com.google.firebase.messaging.FCM_REGISTERED")
                .putExtra("token", installationId.getResult()));

        assertEquals(List.of(42L, installationId.getResult()), EngineRecorder.calls("onInstallationIdReceived").get(0).args());
    }

    @Test
    public void aPushNotificationMessageIsShown() {
        MainActivity game = Host.startGame();
        // The game has gone to the background: no process of the app is in the foreground.
        shadowOf(game.getSystemService(ActivityManager.class)).setProcesses(List.of());
        PFFirebaseMessagingService service = Robolectric.setupService(PFFirebaseMessagingService.class);
        // The gcm.n. extras make this a notification message with a title and a body. Idling the
        // main looper afterwards lets the posted notification appear.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m1")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "Event")
                .putExtra("gcm.n.body", "The event has started"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));

        Notification shown = shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Event", shown.extras.getString(Notification.EXTRA_TITLE));
    }
}
