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

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import unnamed.AdIdClient;
import unnamed.AdIdInfo;
import unnamed.ApiFeature;
import unnamed.AppSetFeatures;
import unnamed.AppSetIdCall;
import unnamed.AppSetIdClient;
import unnamed.AppSetIdContinuation;
import unnamed.AppSetIdInfo;
import unnamed.AppSetServiceClient;
import unnamed.OneTimeRequest;
import unnamed.TaskCallBuilder;
import unnamed.TaskCalls;
import unnamed.WorkManagerHandle;
import unnamed.WorkRequestBuilder;
import unnamed.WorkResult;
import unnamed.WorkSuccess;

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
        OneTimeRequest worker = new WorkRequestBuilder(AdvertisingIdWorker.class).build();
        WorkManagerHandle.getInstance(activity.getApplicationContext()).enqueue(worker);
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
        public WorkResult doWork() {
            PFLog.i(TAG, "Getting Advertising ID");

            try {
                AdIdInfo advertisingIdInfo = AdIdClient.fetchInfo(getApplicationContext());
                final String googleId = advertisingIdInfo.id;
                PFLog.i(TAG, "Got Advertising ID: " + googleId);
                setGoogleAdId(googleId);
                // Both fields are written only after fetchInfo returns; on an exception they keep
                // their earlier values.
                setLimitTrackingEnabled(advertisingIdInfo.limitAdTrackingEnabled);
            } catch (Exception e) {
                PFLog.e(TAG, "Failed to get Advertising ID: " + e.getMessage());
            }

            try {
                PFLog.i(TAG, "Getting App Set ID");
                Context applicationContext = getApplicationContext();
                AppSetIdClient asiClient = new AppSetIdClient(applicationContext);
                AppSetServiceClient serviceClient = (AppSetServiceClient) asiClient.serviceClient;
                Task task;
                // The App Set ID service is only queried when Google Play services is recent enough
                if (serviceClient.apiAvailability.isGooglePlayServicesAvailable(serviceClient.context, 212800000) == 0) {
                    TaskCallBuilder callBuilder = TaskCalls.builder();
                    callBuilder.features = new ApiFeature[]{AppSetFeatures.appSetId};
                    callBuilder.call = new AppSetIdCall(serviceClient, 18);
                    callBuilder.autoResolveMissingFeatures = true;
                    callBuilder.skipFeatureCheck = false;
                    callBuilder.methodKey = 27601;
                    task = serviceClient.executeCall(0, callBuilder.build());
                } else {
                    // Builds a task that has already failed, so the unavailable case goes through
                    // the same continuation and await path as a real call.
                    task = Tasks.forException(new ApiException(new Status(17, null, null, null)));
                }

                // Wait for the Task to complete
                AppSetIdInfo info = (AppSetIdInfo) Tasks.await(task.continueWithTask(new AppSetIdContinuation(asiClient,10)));

                // Tasks.await throws when the task fails, and that lands in the catch below.
                if (info != null) {
                    setAppSetId(info.id);
                    PFLog.i(TAG, "Got App Set ID: " + Advertising.getRawAppSetId());
                } else {
                    PFLog.e(TAG, "App Set ID info is null");
                }
            } catch (Exception e) {
                PFLog.e(TAG, "Failed to get App Set ID: " + e.getMessage());
            }

            // Returned even when both lookups failed; such failures reach only the log.
            return new WorkSuccess();
        }
    }
}
