/*
 * Runs one stage of app startup, picked by the step number given at construction. Step 0 queues
 * two PreloadTask entries in the activity's pendingTasks list and starts a PreloaderThread that
 * runs step 3. Step 3 runs the queued tasks (steps 1 and 2) one after another and times each. If
 * any task throws, it posts an error screen to the UI thread. Otherwise it posts step 4, which
 * reaches the default branch and launches the main activity. Native loading is guarded by
 * NativeLibLoader's shared loaded flag and lock, so the libraries are loaded at most once per
 * process.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.prilarex.core.PFLog;
import com.prilarex.crashreporting.CrashReporting;
import com.prilarex.firebase.FirebaseInit;
import com.telberex.uflm.BootstrapActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One bootstrap step, chosen by {@code step}: 0 schedules the preload tasks, 1 initializes Firebase and
 * crash reporting, 2 preloads native libraries, 3 runs the scheduled tasks, anything else launches the game.
 */
public final class BootstrapStep implements Runnable {
    public final int step;
    public final BootstrapActivity activity;

    public BootstrapStep(BootstrapActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int step = this.step;
        int index = 0;
        final BootstrapActivity bootstrapActivity = this.activity;
        switch (step) {
            case 0: {
                ArrayList tasks = bootstrapActivity.pendingTasks;
                int flags = BootstrapActivity.DEFAULT_FLAGS;
                // If the activity is already finishing or destroyed, nothing is queued and no
                // thread starts, so this path never reaches launchMainActivity.
                if (bootstrapActivity.isFinishing() || bootstrapActivity.isDestroyed()) {
                    return;
                }
                BootstrapActivity.logBootstrap("BOOTSTRAP firstFrameDrawn");
                BootstrapActivity.logBootstrap("BOOTSTRAP startPreload");
                // Order matters: step 3 runs the list by index, so Firebase and crash reporting
                // are set up before the native libraries load.
                tasks.add(new PreloadTask("FirebaseAndCrashReportingPreloader", new BootstrapStep(bootstrapActivity, 1)));
                tasks.add(new PreloadTask("NativeLibraryPreloader", new BootstrapStep(bootstrapActivity, 2)));
                // The tasks are added before Thread.start, so the new thread sees both entries
                // when step 3 reads pendingTasks.
                new Thread(new BootstrapStep(bootstrapActivity, 3), "PreloaderThread").start();
                return;
            }
            case 1: {
                int flags = BootstrapActivity.DEFAULT_FLAGS;
                // The application context is passed rather than the activity, so neither
                // initializer is handed the short-lived activity itself.
                FirebaseInit.initialize(bootstrapActivity.getApplicationContext());
                CrashReporting.initialize(bootstrapActivity.getApplicationContext());
                return;
            }
            case 2: {
                int flags = BootstrapActivity.DEFAULT_FLAGS;
                String[] optionalLibraries = {"crashlytics", "datastore_shared_counter"};
                Context applicationContext = bootstrapActivity.getApplicationContext();
                AtomicBoolean librariesLoaded = NativeLibLoader.librariesLoaded;
                // This is a lock-free fast path. The flag is checked again under the lock, because
                // another thread may finish loading between this check and acquiring the lock.
                if (librariesLoaded.get()) {
                    PFLog.d("ufl_bootstrap", "NATIVE_PRELOAD alreadyLoaded");
                    return;
                }
                synchronized (NativeLibLoader.lock) {
                    if (librariesLoaded.get()) {
                        PFLog.d("ufl_bootstrap", "NATIVE_PRELOAD alreadyLoaded");
                    } else {
                        // Required libraries are loaded without a catch. A failure propagates out
                        // of run, leaves loaded false, and is caught by step 3, which shows the
                        // error screen.
                        String[] libraryNames = NativeLibLoader.getLibraryNames(applicationContext);
                        long startTime = SystemClock.elapsedRealtime();
                        // The logged count covers both lists; for example, three names from
                        // getLibraryNames plus the two optional ones logs count=5.
                        PFLog.d("ufl_bootstrap", "NATIVE_PRELOAD start count=" + (optionalLibraries.length + libraryNames.length));
                        for (String name : libraryNames) {
                            System.loadLibrary(name);
                        }
                        // Optional libraries may be missing; a failure is only logged.
                        while (index < optionalLibraries.length) {
                            String library = optionalLibraries[index];
                            try {
                                System.loadLibrary(library);
                            } catch (Throwable ignored) {
                                PFLog.w("ufl_bootstrap", "NATIVE_PRELOAD failed to load library " + library);
                            }
                            index++;
                        }
                        // The flag is set only after every load has returned, and still under the
                        // lock, so a true value means the whole set is loaded.
                        NativeLibLoader.librariesLoaded.set(true);
                        PFLog.d("ufl_bootstrap", "NATIVE_PRELOAD done durationMs=" + (SystemClock.elapsedRealtime() - startTime));
                    }
                    return;
                }
            }
            case 3: {
                int flags = BootstrapActivity.DEFAULT_FLAGS;
                ArrayList tasks = bootstrapActivity.pendingTasks;
                // The size is read once, so tasks appended after this point are not run.
                int size = tasks.size();
                while (index < size) {
                    Object task = tasks.get(index);
                    index++;
                    PreloadTask preloadTask = (PreloadTask) task;
                    long startTime = SystemClock.elapsedRealtime();
                    BootstrapActivity.logBootstrap("BOOTSTRAP starting ".concat(preloadTask.name));
                    try {
                        preloadTask.task.run();
                    } catch (Throwable error) {
                        // The first failure stops the loop. The remaining tasks are skipped and
                        // step 4 is never posted, so the game does not launch.
                        bootstrapActivity.runOnUiThread(new TwoArgumentTask(bootstrapActivity, error, 4));
                        return;
                    }
                    long duration = SystemClock.elapsedRealtime() - startTime;
                    BootstrapActivity.logBootstrap("BOOTSTRAP finished " + preloadTask.name + " durationMs=" + duration);
                }
                // Step 4 is posted to the UI thread; it falls into the default branch there.
                bootstrapActivity.runOnUiThread(new BootstrapStep(bootstrapActivity, 4));
                return;
            }
            default: {
                int flags = BootstrapActivity.DEFAULT_FLAGS;
                // Every step value other than 0 to 3 ends up here.
                bootstrapActivity.launchMainActivity();
                return;
            }
        }
    }
}
