/*
 * The list of a drop-down popup, which takes the touch events forwarded from the view that opened
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

public abstract class DropDownList extends ListView {
    public DropDownList(Context context) {
        super(context);
    }

    /**
     * Handles an event forwarded for the pointer activePointerId; false when the list does not take
     * it.
     */
    public abstract boolean onForwardedEvent(MotionEvent event, int activePointerId);
}
