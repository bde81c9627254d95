/*
 * Turns a drag that starts on the anchor view into touches on a popup's list. While not pressed,
 * each event goes through timers and a slop check; a move that leaves the view lets showPopup
 * start forwarding. From then on, each event is moved into the list's coordinates and passed to
 * it. isPressed holds the state between calls: it is set from each call's result and cleared when
 * the view detaches. Subclasses supply the popup through getPopup and showPopup.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * The pointer whose moves are checked and forwarded; it is taken on ACTION_DOWN and set to -1
     * on detach.
     */
    public int activePointerId;
    public final View view;
    /**
     * Shared scratch array for screen positions; both getLocationOnScreen calls in onTouch
     * overwrite it.
     */
    public final int[] location = new int[2];
    public TouchRunnable longPressRunnable;
    public final int longPressTimeout;
    public boolean isPressed;
    public final int tapTimeout;
    public TouchRunnable tapRunnable;
    public final float touchSlop;

    public abstract ShowablePopup getPopup();

    public abstract boolean showPopup();

    public ForwardingListener(final View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // Halfway between the tap and long-press timeouts; with 100 and 500 ms it would be (500 +
        // 100) / 2 = 300 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + this.tapTimeout) / 2;
    }

    public boolean dismissPopup() {
        ShowablePopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasPressed = this.isPressed;
        View anchor = this.view;
        boolean forwarded;
        if (wasPressed) {
            boolean consumed = false;
            ShowablePopup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                DropDownList list = popup.getListView();
                if (list != null && list.isShown()) {
                    // The copy is shifted and then recycled, so the caller's event is never
                    // changed.
                    MotionEvent eventCopy = MotionEvent.obtainNoHistory(motionEvent);
                    int[] location = this.location;
                    anchor.getLocationOnScreen(location);
                    // The anchor's offset must be applied before the list's position overwrites
                    // location. With the anchor at screen (100, 200), the list at (50, 400) and a
                    // touch at (10, 20), the result is (110, 220) and then (60, -180).
                    eventCopy.offsetLocation(location[0], location[1]);
                    list.getLocationOnScreen(location);
                    eventCopy.offsetLocation(-location[0], -location[1]);
                    boolean handled = list.onForwardedEvent(eventCopy, this.activePointerId);
                    eventCopy.recycle();
                    int action = motionEvent.getActionMasked();
                    // An ACTION_UP or ACTION_CANCEL ends forwarding even when the list handled it.
                    consumed = handled && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
                }
            }
            // Keep forwarding while the list takes the events; otherwise stop unless dismissing is refused.
            forwarded = consumed || !this.dismissPopup();
        } else {
            boolean started = false;
            if (anchor.isEnabled()) {
                int action = motionEvent.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    this.activePointerId = motionEvent.getPointerId(0);
                    TouchRunnable longPressRunnable = this.longPressRunnable;
                    if (longPressRunnable == null) {
                        // Each runnable is created once and reused, so later removeCallbacks calls
                        // can find it.
                        longPressRunnable = new TouchRunnable(this, 0);
                        this.longPressRunnable = longPressRunnable;
                    }
                    anchor.postDelayed(longPressRunnable, this.tapTimeout);

                    TouchRunnable tapRunnable = this.tapRunnable;
                    if (tapRunnable == null) {
                        tapRunnable = new TouchRunnable(this, 1);
                        this.tapRunnable = tapRunnable;
                    }
                    anchor.postDelayed(tapRunnable, this.longPressTimeout);
                } else if (action == MotionEvent.ACTION_UP) {
                    cancelPending();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (pointerIndex >= 0) {
                        float x = motionEvent.getX(pointerIndex);
                        float y = motionEvent.getY(pointerIndex);
                        float slop = this.touchSlop;
                        // The view's bounds are widened by the slop on every side. With width 200
                        // and slop 8, x stays inside from -8 up to just below 208.
                        if (!(x >= -slop && y >= -slop && x < (anchor.getRight() - anchor.getLeft()) + slop && y < (anchor.getBottom() - anchor.getTop()) + slop)) {
                            this.cancelPending();
                            // Keeps the parent from taking over the gesture once the popup may
                            // start receiving it.
                            anchor.getParent().requestDisallowInterceptTouchEvent(true);
                            started = this.showPopup();
                        }
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    cancelPending();
                }
            }
            forwarded = started;
            if (forwarded) {
                long now = SystemClock.uptimeMillis();
                // When forwarding starts, the anchor gets a synthetic cancel so it drops its own
                // press handling.
                MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                anchor.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        this.isPressed = forwarded;
        // The event counts as consumed if forwarding was already active or has just started.
        return forwarded || wasPressed;
    }

    public final void cancelPending() {
        TouchRunnable runnable = this.tapRunnable;
        View view = this.view;
        if (runnable != null) {
            view.removeCallbacks(runnable);
        }
        runnable = this.longPressRunnable;
        if (runnable != null) {
            view.removeCallbacks(runnable);
        }
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        this.isPressed = false;
        this.activePointerId = -1;
        // Only the long-press runnable is removed here; the pressed state and pointer are reset.
        TouchRunnable runnable = this.longPressRunnable;
        if (runnable != null) {
            this.view.removeCallbacks(runnable);
        }
    }
}
