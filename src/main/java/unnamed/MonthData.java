/*
 * One month of a date picker: a calendar at its first day, its year, the days of a week and the
 * days of the month.
 */
package unnamed;

import java.util.Calendar;

public final class MonthData {
    public final Calendar calendar;
    public final int year;
    public final int daysInWeek;
    public final int daysInMonth;

    public MonthData(Calendar calendar, int daysInWeek, int daysInMonth) {
        this.calendar = calendar;
        this.year = calendar.get(Calendar.YEAR);
        this.daysInWeek = daysInWeek;
        this.daysInMonth = daysInMonth;
    }
}
