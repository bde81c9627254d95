/*
 * Debug helpers that deliberately stall the UI thread for a given time or end a background thread
 * with an uncaught exception.
 */
package com.prilarex.core;

import android.os.SystemClock;

public class DebugCrashTest {
    public static void freezeUIThread(final int durationMs) {
        BlitzActivity.instance.runOnUiThread(() -> {
            PFLog.i("BLITZ", "freezeUIThread: durationMs=" + durationMs);
            final long endTime = SystemClock.elapsedRealtime() + durationMs;

            // Busy-waits on the monotonic clock, keeping the UI thread occupied without sleeping.
            while (SystemClock.elapsedRealtime() < endTime) {}

            PFLog.i("BLITZ", "freezeUIThread: finished");
        });
    }

    public static void unhandledException() {
        new Thread() {
            public void run() {
                throw new RuntimeException("This is a test unhandled exception");
            }
        }.start();
    }
}
