/*
 * Grid adapter laying out one month of day cells. Each position maps to a day of the month after
 * an offset that lines up the first day with the configured start of the week. Positions outside
 * the month are hidden and disabled. getItem turns an in-month position into that day's epoch
 * milliseconds, and item ids group positions into week rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xten.ufl.R;

import java.util.Calendar;

public final class DayGridAdapter extends BaseAdapter {
    /**
     * Calendar field 4 is WEEK_OF_MONTH, so this is the largest number of week rows a month can
     * span.
     */
    public static final int MAX_WEEKS = CalendarUtils.createCalendar(null).getMaximum(Calendar.WEEK_OF_MONTH);
    public static final int GRID_CELL_COUNT;
    public CompositeHelper decorator;
    public final MonthData month;
    public final DayConstraints constraints;

    static {
        // Field 5 is DAY_OF_MONTH and field 7 is DAY_OF_WEEK. With 31 days and 7 weekdays the grid
        // holds 31 + 7 - 1 = 37 cells, enough for a 31-day month whose first day falls in the last
        // column.
        int maximum = CalendarUtils.createCalendar(null).getMaximum(Calendar.DAY_OF_MONTH);
        GRID_CELL_COUNT = (CalendarUtils.createCalendar(null).getMaximum(Calendar.DAY_OF_WEEK) + maximum) - 1;
    }

    public DayGridAdapter(MonthData monthData, DayConstraints dayConstraints) {
        this.month = monthData;
        this.constraints = dayConstraints;
        // Construction always throws.
        throw null;
    }

    @Override
    public final int getCount() {
        return GRID_CELL_COUNT;
    }

    public final int firstDayOffset() {
        int firstDayOfWeek = this.constraints.firstDayOfWeek;
        Calendar calendar = this.month.calendar;
        // A setting of zero or below falls back to the calendar's own first day of the week. For
        // example, a weekday of 4 (Wednesday) with weeks starting on 2 (Monday) gives 2. A weekday
        // of 1 (Sunday) gives -1, which wraps to 6 with seven-day weeks.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - (firstDayOfWeek <= 0 ? calendar.getFirstDayOfWeek() : firstDayOfWeek);
        return offset < 0 ? offset + this.month.daysInWeek : offset;
    }

    @Override
    public final Long getItem(int position) {
        // Positions before the offset or after the last day return null, and getView then skips
        // the day-specific step.
        if (position < firstDayOffset() || position > lastPositionInMonth()) {
            return null;
        }
        // With an offset of 3, position 3 is day 1 and position 10 is day 8.
        int dayOfMonth = (position - firstDayOffset()) + 1;
        Calendar calendar = CalendarUtils.copyOf(this.month.calendar);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return Long.valueOf(calendar.getTimeInMillis());
    }

    @Override
    public final long getItemId(int position) {
        // Ids are week rows: with seven-day weeks, positions 0 to 6 share id 0 and positions 7 to
        // 13 share id 1.
        return position / this.month.daysInWeek;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        Context context = parent.getContext();
        // The decorator is created lazily on the first getView, using the parent's Context.
        if (this.decorator == null) {
            this.decorator = new CompositeHelper(context, 13);
        }
        // A recycled view is reused when given; otherwise a new day cell is inflated.
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day, parent, false);
        }
        int dayIndex = position - firstDayOffset();
        // 8 is View.GONE and 0 is View.VISIBLE, so cells outside the month collapse and are
        // disabled.
        if (dayIndex < 0 || dayIndex >= this.month.daysInMonth) {
            textView.setVisibility(View.GONE);
            textView.setEnabled(false);
        } else {
            int day = dayIndex + 1;
            textView.setTag(this.month);
            // The day number is formatted with the locale from the view's resource configuration.
            textView.setText(String.format(textView.getResources().getConfiguration().locale, "%d", Integer.valueOf(day)));
            textView.setVisibility(View.VISIBLE);
            textView.setEnabled(true);
        }
        Long item = getItem(position);
        if (item != null && textView != null) {
            textView.getContext();
            CalendarUtils.today().getTimeInMillis();
            throw null;
        }
        return textView;
    }

    public final int lastPositionInMonth() {
        // Last in-month position: an offset of 3 with 30 days gives 32.
        return (firstDayOffset() + this.month.daysInMonth) - 1;
    }
}
