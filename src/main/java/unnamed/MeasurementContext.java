/*
 * What the measurement components share: the app's Context, the log (MeasurementLog) and the task scheduler.
 * checkInitialized refuses a component that was never created.
 */
package unnamed;

import android.content.Context;

public final class MeasurementContext {
    public final Context context;
    public final MeasurementLog logger;
    public final TaskScheduler scheduler;

    public MeasurementContext(Context context, MeasurementLog logger, TaskScheduler scheduler) {
        this.context = context;
        this.logger = logger;
        this.scheduler = scheduler;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
