/*
 * Firebase messaging service that initializes Firebase when created. It passes each string
 * received in onRegistered to a single static listener, if one is set.
 */
package com.prilarex.push_notifications_firebase;

import com.prilarex.firebase.FirebaseInit;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PFFirebaseMessagingService extends FirebaseMessagingService {
    public interface InstallationIdListener {
        void onInstallationIdReceived(String installationId);
    }

    /**
     * Volatile, so a listener set or cleared on one thread is seen by the service callback on
     * another. Only one listener is held, and each set replaces the previous one.
     */
    private static volatile InstallationIdListener installationIdListener;

    public static void setInstallationIdListener(InstallationIdListener installationIdListener) {
        PFFirebaseMessagingService.installationIdListener = installationIdListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseInit.initialize(getApplicationContext());
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
    }

    @Override
    public void onRegistered(String installationId) {
        super.onRegistered(installationId);
        if (installationIdListener != null) {
            installationIdListener.onInstallationIdReceived(installationId);
        }
    }
}
