/*
 * Bridges Firebase Cloud Messaging installation-ID registration to native code identified by a
 * pointer. Construction reads a manifest flag once per process, and only if it is true installs a
 * static listener on PFFirebaseMessagingService and starts a registration task whose result is
 * just logged. IDs later delivered through the service are forwarded to native code while the
 * pointer is non-zero. shutdown removes the listener and zeroes the pointer, so later deliveries
 * are dropped.
 */
package com.prilarex.push_notifications_firebase;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class PFPushNotificationsFirebase {
    private static final String TAG = "push_notifications_firebase";
    private static final String INSTALLATION_ID_ENABLED_METADATA =
            "firebase_messaging_installation_id_enabled";

    /**
     * Null until the first check; after that it holds the cached answer, including false from a
     * failed read.
     */
    private static Boolean installationIdRegistrationEnabled;

    /**
     * Zero means shut down. Volatile, so a shutdown on one thread stops forwarding done on the
     * service's thread.
     */
    private volatile long implPointer = 0;

    public PFPushNotificationsFirebase(long implPointer) {
        this.implPointer = implPointer;
        // With the flag off, no listener is installed and no registration is started.
        if (!isInstallationIdRegistrationEnabled()) {
            return;
        }

        // Replaces any listener set earlier, so only the latest instance receives IDs.
        PFFirebaseMessagingService.setInstallationIdListener(this::handleInstallationId);
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        // When registration by installation ID is disabled in the manifest, the task fails at once
        // with IllegalStateException, which the completion listener below logs.
        Task<Void> registrationTask = firebaseMessaging.register();
        // Only logs success or failure; the installation ID itself arrives through the service
        // listener.
        registrationTask
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            PFLog.i(TAG, "Registered with FCM by installation ID");
                            return;
                        }

                        PFLog.w(TAG, "Failed to register with FCM", task.getException());
                    }
                });
    }

    public static synchronized boolean isInstallationIdRegistrationEnabled() {
        if (installationIdRegistrationEnabled != null) {
            return installationIdRegistrationEnabled;
        }

        installationIdRegistrationEnabled = readInstallationIdRegistrationEnabled();
        return installationIdRegistrationEnabled;
    }

    /**
     * Any exception, including a missing package or a null BlitzActivity.instance, yields false
     * instead of propagating.
     */
    private static boolean readInstallationIdRegistrationEnabled() {
        try {
            ApplicationInfo appInfo = BlitzActivity.instance
                    .getPackageManager()
                    .getApplicationInfo(
                            BlitzActivity.instance.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            return metaData != null &&
                    metaData.getBoolean(INSTALLATION_ID_ENABLED_METADATA, false);
        } catch (Exception exception) {
            PFLog.w(TAG,
                    "Failed to read " + INSTALLATION_ID_ENABLED_METADATA + " manifest metadata",
                    exception);
            return false;
        }
    }

    private void handleInstallationId(String installationId) {
        PFLog.d(TAG, "Firebase installation ID received: " + installationId);
        // Drops IDs once shutdown has zeroed the pointer.
        // Read once, so the native call never gets a zero that shutdown wrote after the check.
        long pointer = implPointer;
        if (pointer != 0) {
            onInstallationIdReceived(pointer, installationId);
        }
    }

    /**
     * Clears the static listener even if another instance installed it.
     */
    public void shutdown() {
        PFFirebaseMessagingService.setInstallationIdListener(null);
        implPointer = 0;
    }

    public static native void onInstallationIdReceived(
            long implPointer,
            String installationId);
}
