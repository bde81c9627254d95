/*
 * Collects the device's advertising ID, its limit-ad-tracking flag and the App Set ID once, in a
 * background WorkManager job, and caches them in static fields so later reads are synchronous.
 * initialize enqueues AdvertisingIdWorker, and the worker fills the fields through the setters.
 * The getters return whatever was stored last, so a caller that reads before the job finishes sees
 * the defaults. The two lookups sit in separate try blocks, so either one can fail without
 * stopping the other.
 */
package com.prilarex.advertising;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

public class Advertising {

    private static final String TAG = "Advertising";
    /**
     * Starts as true and keeps that value until the worker reads a real flag; getAvailable returns
     * this field directly.
     */
    private static boolean isLimitTrackingEnabled = true;

    private static String appSetId = "";
    /**
     * Holds the string "null", not a null reference, until an advertising ID is fetched.
     */
    private static String googleAdId = "null";

    public static void setAppSetId(String id) {
        appSetId = id;
    }
    public static void setGoogleAdId(String id) {
        googleAdId = id;
    }

    public static void setLimitTrackingEnabled(boolean setEnable) { isLimitTrackingEnabled = setEnable; }

    public static String getRawAppSetId() { return appSetId; }
    public static String getGoogleAdId() { return googleAdId; }

    /**
     * Maps a null raw value, which setAppSetId stores if the service returns none, to an empty
     * string; before any lookup the raw value is already empty.
     */
    public static String getAppSetId() {
        if (getRawAppSetId() != null)
            return getRawAppSetId();
        else
            return "";
    }

    public  static  boolean getAvailable() {
        return isLimitTrackingEnabled;
    }

    /**
     * Only schedules the lookup and returns at once; the values arrive later from the worker.
     */
    public static void initialize(BlitzActivity activity) {
        PFLog.i(TAG, "Advertising ID initialization");
        OneTimeWorkRequest worker = new OneTimeWorkRequest.Builder(AdvertisingIdWorker.class).build();
        WorkManager.getInstance(activity.getApplicationContext()).enqueue(worker);
    }

    public static class AdvertisingIdWorker extends Worker {
        public AdvertisingIdWorker(Context appContext, WorkerParameters params) {
            super(appContext, params);
        }

        /**
         * Runs on WorkManager's background thread, which is why the blocking Tasks.await call
         * below is allowed.
         */
        @Override
        public Result doWork() {
            PFLog.i(TAG, "Getting Advertising ID");

            try {
                AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                final String googleId = advertisingIdInfo.getId();
                PFLog.i(TAG, "Got Advertising ID: " + googleId);
                setGoogleAdId(googleId);
                // Both fields are written only after fetchInfo returns; on an exception they keep
                // their earlier values.
                setLimitTrackingEnabled(advertisingIdInfo.isLimitAdTrackingEnabled());
            } catch (Exception e) {
                PFLog.e(TAG, "Failed to get Advertising ID: " + e.getMessage());
            }

            try {
                PFLog.i(TAG, "Getting App Set ID");
                Context applicationContext = getApplicationContext();
                AppSetIdClient appSetIdClient = AppSet.getClient(applicationContext);

                // Wait for the Task to complete; without a recent enough Google Play services it
                // has failed with an ApiException.
                AppSetIdInfo info = Tasks.await(appSetIdClient.getAppSetIdInfo());

                // Tasks.await throws when the task fails, and that lands in the catch below.
                if (info != null) {
                    setAppSetId(info.getId());
                    PFLog.i(TAG, "Got App Set ID: " + Advertising.getRawAppSetId());
                } else {
                    PFLog.e(TAG, "App Set ID info is null");
                }
            } catch (Exception e) {
                PFLog.e(TAG, "Failed to get App Set ID: " + e.getMessage());
            }

            // Returned even when both lookups failed; such failures reach only the log.
            return Result.success();
        }
    }
}
