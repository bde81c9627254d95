/*
 * The date picker's calendars, all in UTC: a copy of another calendar's time (or a cleared one),
 * and today at its start.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtils {
    private CalendarUtils() {
    }

    // A null source gives a calendar with every field cleared.
    public static Calendar createCalendar(Calendar source) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (source == null) {
            calendar.clear();
        } else {
            calendar.setTimeInMillis(source.getTimeInMillis());
        }
        return calendar;
    }

    public static Calendar copyOf(Calendar source) {
        return createCalendar(source);
    }

    public static Calendar today() {
        Calendar now = Calendar.getInstance();
        Calendar today = createCalendar(null);
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }
}
