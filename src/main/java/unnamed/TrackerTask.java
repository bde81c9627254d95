/*
 * A session tracker's task on the measurement worker; kind 0 is the one a ScheduledTaskRunnable
 * posts when its time comes. The tracker keeps no sessions in this code, so the task has nothing
 * to update.
 */
package unnamed;

public final class TrackerTask implements Runnable {
    public final Object task;
    public final int kind;

    public TrackerTask(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
