/*
 * Schedules the refresh of the Firebase Auth token: schedule posts the refresh task on the handler
 * to run after the delay.
 */
package unnamed;

import android.os.Handler;

public final class RefreshScheduler {
    public final Handler handler;
    public final Runnable refreshTask;
    public final long delayMillis;

    public RefreshScheduler(Handler handler, Runnable refreshTask, long delayMillis) {
        this.handler = handler;
        this.refreshTask = refreshTask;
        this.delayMillis = delayMillis;
    }

    public final void schedule() {
        this.handler.postDelayed(this.refreshTask, this.delayMillis);
    }
}
