/*
 * Starts the default FirebaseApp from the app's resource configuration at most once, then triggers
 * Firebase Analytics by asking for its session id and logs the asynchronous result through PFLog.
 * Whether Firebase is running is read from FirebaseApp itself rather than from a local flag, and
 * analytics query failures are logged, never thrown.
 */
package com.prilarex.firebase;

import android.content.Context;

import com.prilarex.core.PFLog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseInit {
    private static final String TAG = "FirebaseInit";

    private static void logSessionIdFailure(final Exception e) {
        PFLog.w(TAG, "FirebaseAnalytics sessionId failed: " + e);
    }

    private static void logSessionIdSuccess(final Long sessionId) {
        PFLog.i(TAG, "FirebaseAnalytics sessionId=" + sessionId);
    }

    /**
     * The session id request is asynchronous, so its listeners log the result later, and any
     * synchronous failure is caught so start-up continues.
     */
    public static void forceAnalyticsInit(Context context) {
        try {
            PFLog.i(TAG, "Querying FirebaseAnalytics sessionId..");

            FirebaseAnalytics
                    .getInstance(context)
                    .getSessionId()
                    .addOnSuccessListener(FirebaseInit::logSessionIdSuccess)
                    .addOnFailureListener(FirebaseInit::logSessionIdFailure);
        } catch (final Throwable e) {
            PFLog.e(TAG, "FirebaseAnalytics sessionId query failed", e);
        }
    }

    /**
     * Initialize Firebase.
     * @param context context to read the Firebase options from
     * @return true if Firebase was initialized, false if it is already initialized before
     */
    public static synchronized boolean initialize(Context context) {
        // Synchronized so that two threads cannot both see no apps and both initialize. A missing
        // configuration throws IllegalStateException, and Firebase stays uninitialized.
        if (!isInitialized(context)) {
            PFLog.i(TAG, "Initializing FirebaseApp..");
            final FirebaseOptions options = FirebaseOptions.fromResource(context);
            if (options == null) {
                throw new IllegalStateException("Missing Firebase configuration");
            }
            FirebaseApp.initializeApp(context, options);
            forceAnalyticsInit(context);
            return true;
        }
        return false;
    }

    public static boolean isInitialized(Context context) {
        return !FirebaseApp.getApps(context).isEmpty();
    }

    public static void onSessionIdFailure(Exception exception) {
        logSessionIdFailure(exception);
    }

    public static void onSessionIdSuccess(Long sessionId) {
        logSessionIdSuccess(sessionId);
    }
}
