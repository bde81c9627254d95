/*
 * Plays vibration patterns for a BlitzActivity through the system Vibrator. The constructor caches
 * whether a vibrator and amplitude control exist. vibrate checks its arrays, builds a
 * VibrationEffect and queues it on a single-thread daemon executor, so calls return at once and
 * effects run one after another in order. doVibrate is the static entry that plays an effect and
 * logs a RuntimeException instead of throwing it.
 */
package com.prilarex.haptic;

import android.os.VibrationEffect;
import android.os.Vibrator;

import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DaemonThreadFactory;
import unnamed.ErrorReporter;
import unnamed.TwoArgumentTask;

public class BlitzHapticEngine {

    private static final String LOG_TAG = "BlitzHapticEngine";

    private final ExecutorService vibrateExecutor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
    private final Vibrator vibrator;
    private final boolean hasVibrator;
    private final boolean hasAmplitudeControl;

    public BlitzHapticEngine(Object blitzActivity) {
        if (blitzActivity instanceof BlitzActivity) {
            vibrator = ((BlitzActivity) blitzActivity).getSystemService(Vibrator.class);
            hasVibrator = vibrator != null && vibrator.hasVibrator();
            // Amplitude control counts only when a vibrator is present, so vibrate never reaches a
            // null vibrator.
            hasAmplitudeControl = hasVibrator && vibrator.hasAmplitudeControl();
        } else {
            ErrorReporter.report("Expected BlitzActivity instance");
            throw null;
        }
    }

    private static Thread createDaemonThread(Runnable runnable) {
        final Thread thread = new Thread(runnable, LOG_TAG);

        // Daemon threads do not keep the process alive.
        thread.setDaemon(true);

        return thread;
    }

    public static Thread newDaemonThread(Runnable runnable) {
        return createDaemonThread(runnable);
    }

    //region Vibrator

    private void vibrateEffect(VibrationEffect vibrationEffect) {
        try {
            vibrator.vibrate(vibrationEffect);
        } catch (final RuntimeException e) {
            PFLog.e(LOG_TAG, "Failed to vibrate.", e);
        }
    }

    public boolean hasVibrator() {
        return hasVibrator;
    }

    public boolean vibratorHasAmplitudeControl() {
        return hasAmplitudeControl;
    }

    public void vibrate(long[] pattern, int[] amplitudes) {
        // Null or mismatched arrays, or a device with no vibrator, make the call a silent no-op.
        if (pattern != null && amplitudes != null && pattern.length == amplitudes.length && hasVibrator) {
            final VibrationEffect vibrationEffect;
            if (!hasAmplitudeControl) {
                // without amplitude control, each step becomes an on/off pair of timings
                long[] onOffPattern = new long[1 + (pattern.length * 2)];
                onOffPattern[0] = 0;
                // Timings alternate off and on, starting with off. Step i writes its duration to
                // the on slot 2i-1 when its amplitude is nonzero, and to the off slot 2i
                // otherwise, so pattern [100, 50] with amplitudes [255, 0] becomes [0, 100, 0, 0,
                // 50].
                for (int i = 1; i <= pattern.length; i++) {
                    if (amplitudes[i - 1] != 0) {
                        onOffPattern[i * 2 - 1] = pattern[i - 1];
                        onOffPattern[i * 2] = 0;
                    } else {
                        onOffPattern[i * 2 - 1] = 0;
                        onOffPattern[i * 2] = pattern[i - 1];
                    }
                }

                // A repeat index of -1 plays the waveform once.
                vibrationEffect = VibrationEffect.createWaveform(onOffPattern, -1);
            } else {
                vibrationEffect = VibrationEffect.createWaveform(pattern, amplitudes, -1);
            }

            vibrateExecutor.execute(new TwoArgumentTask(this, vibrationEffect, 3));
        }
    }

    public static void doVibrate(BlitzHapticEngine instance, VibrationEffect vibrationEffect) {
        instance.vibrateEffect(vibrationEffect);
    }
    //endregion
}
