/*
 * Runnable carrying a tracker, a delay and a timestamp. When run, it checks the owner's scheduler
 * and passes a TrackerTask to its worker.
 */
package unnamed;

import java.util.Objects;

public final class ScheduledTaskRunnable implements Runnable {
    public final MeasurementSessionTracker owner;
    public final long delay;
    public final long timestamp;

    public ScheduledTaskRunnable(MeasurementSessionTracker tracker, long millis, long scheduledTimestamp) {
        Objects.requireNonNull(tracker);
        this.owner = tracker;
        this.delay = millis;
        this.timestamp = scheduledTimestamp;
    }

    @Override
    public final void run() {
        TaskScheduler scheduler = this.owner.host.container.scheduler;
        // The scheduler must be initialized before any task is posted to it.
        MeasurementContext.checkInitialized(scheduler);
        scheduler.runOnWorker(new TrackerTask(this, 0));
    }
}
