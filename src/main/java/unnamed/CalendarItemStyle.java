/*
 * The look of one kind of calendar item (a day, the selected day, today, a year...): the style
 * resource it is read from.
 */
package unnamed;

import android.content.Context;

public final class CalendarItemStyle {
    public final int styleResId;

    private CalendarItemStyle(int styleResId) {
        this.styleResId = styleResId;
    }

    public static CalendarItemStyle create(Context context, int styleResId) {
        return new CalendarItemStyle(styleResId);
    }
}
