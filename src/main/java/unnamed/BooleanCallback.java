/*
 * Reacts to a boolean change in one of two ways, picked by kind. Kind 0 forwards the value to a
 * GoogleApiManager's handler as message 1. Any other kind updates a zzcg: it cancels the
 * scheduler's pending refresh on true. On false, it reschedules only when a is positive.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.firebase.auth.internal.zzcg;

public final class BooleanCallback implements BackgroundDetector.BackgroundStateChangeListener {
    public final int kind;
    public final Object target;

    public BooleanCallback(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Handler handler = ((GoogleApiManager) target).zap();
                // Sending through the handler moves the handling onto that handler's thread, with
                // the Boolean as the message object.
                handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(background)));
                return;
            default:
                zzcg refreshState = (zzcg) target;
                if (background) {
                    refreshState.c = true;
                    RefreshScheduler scheduler = ((zzcg) target).b;
                    // Removing the callbacks cancels any refresh already posted on the scheduler's
                    // handler.
                    scheduler.handler.removeCallbacks(scheduler.refreshTask);
                    return;
                }
                refreshState.c = false;
                zzcg currentState = (zzcg) target;
                // With c just cleared, scheduling depends on a; for example, a=0 returns without
                // scheduling.
                if (currentState.a <= 0 || currentState.c) {
                    return;
                }
                ((zzcg) target).b.schedule();
                return;
        }
    }
}
