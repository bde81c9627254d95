/*
 * The delayed steps of a ForwardingListener press: kind 0, after the tap timeout, keeps the
 * parent from taking the touch; kind 1, after the long-press timeout, opens the popup and starts
 * forwarding, unless the view is disabled or handles long clicks itself.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchRunnable implements Runnable {
    public final ForwardingListener listener;
    public final int kind;

    public TouchRunnable(ForwardingListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View view = this.listener.view;
        if (this.kind == 0) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return;
        }
        this.listener.cancelPending();
        if (!view.isEnabled() || view.isLongClickable() || !this.listener.showPopup()) {
            return;
        }
        view.getParent().requestDisallowInterceptTouchEvent(true);
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
        view.onTouchEvent(cancel);
        cancel.recycle();
        this.listener.isPressed = true;
    }
}
