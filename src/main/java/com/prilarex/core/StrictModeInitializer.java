/*
 * Sets the process StrictMode policies at startup according to the STRICT_MODE boolean resource.
 * When it is true, thread and VM checks are enabled with log-only penalties; otherwise both
 * policies are set to LAX. It declares no prerequisite initializers and returns null.
 */
package com.prilarex.core;

import android.content.Context;
import android.os.StrictMode;
import android.os.StrictMode.ThreadPolicy;
import android.os.StrictMode.ThreadPolicy.Builder;
import android.os.StrictMode.VmPolicy;

import java.util.Collections;
import java.util.List;

import androidx.startup.Initializer;

public final class StrictModeInitializer implements Initializer {
    private static final String TAG = "StrictModeInitializer";

    private static void enableStrictMode() {
        // Only penaltyLog is applied to both policies, so violations are written to the log and
        // never crash or stop the app.
        ThreadPolicy threadPolicy = new Builder().detectDiskReads().detectDiskWrites().detectNetwork().detectCustomSlowCalls().detectResourceMismatches().detectUnbufferedIo().penaltyLog().build();
        VmPolicy.Builder vmPolicyBuilder = new VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .detectActivityLeaks()
                .detectFileUriExposure()
                .detectCleartextNetwork()
                .detectContentUriWithoutPermission()
                .detectUntaggedSockets()
                .detectNonSdkApiUsage();
        VmPolicy vmPolicy = vmPolicyBuilder.penaltyLog().build();
        StrictMode.setThreadPolicy(threadPolicy);
        StrictMode.setVmPolicy(vmPolicy);
    }

    @Override
    public Void create(Context context) {
        if (context.getResources().getBoolean(R.bool.STRICT_MODE)) {
            enableStrictMode();
            PFLog.i(TAG, "Strict mode enabled.");
        } else {
            // Setting LAX explicitly clears any thread or VM policy set earlier in the process,
            // not just leaving the defaults in place.
            StrictMode.setThreadPolicy(ThreadPolicy.LAX);
            StrictMode.setVmPolicy(VmPolicy.LAX);
        }
        return null;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
