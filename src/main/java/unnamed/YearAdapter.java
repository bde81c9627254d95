/*
 * Supplies one year label per row of the calendar picker's year list. The picker's store gives the
 * row count, and each position maps to a year counted from the store's start month. Binding sets
 * the visible number and an accessibility description, which uses a separate string for the
 * current year.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xten.ufl.R;

import java.util.Calendar;
import java.util.Locale;

public final class YearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CalendarPicker picker;

    public YearAdapter(CalendarPicker calendarPicker) {
        this.picker = calendarPicker;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_year, parent, false);
        return new YearViewHolder(textView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        YearViewHolder yearViewHolder = (YearViewHolder) itemHolder;
        CalendarPicker picker = this.picker;
        // Position 0 is the start month's year, so with a start year of 1990, position 5 binds
        // 1995. Positions stay below yearCount, which getItemCount reports.
        int year = picker.dayConstraints.startMonth.year + position;
        TextView textView = yearViewHolder.text;
        // Formatted with the default locale, so the digits follow the user's locale settings.
        textView.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(year)));

        Context context = textView.getContext();
        String description;
        // The year from CalendarUtils.today() picks its own description string, so the current
        // year is announced differently from the others.
        if (CalendarUtils.today().get(Calendar.YEAR) == year) {
            description = String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), Integer.valueOf(year));
        } else {
            description = String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), Integer.valueOf(year));
        }
        textView.setContentDescription(description);

        CompositeHelper itemDecoration = picker.helper;
        if (CalendarUtils.today().get(Calendar.YEAR) == year) {
            Object delegate = itemDecoration.delegate;
        } else {
            Object target = itemDecoration.target;
        }
    }

    @Override
    public final int getItemCount() {
        // Must agree with the range bound above, since each position is added to the start year.
        return this.picker.dayConstraints.yearCount;
    }

}
