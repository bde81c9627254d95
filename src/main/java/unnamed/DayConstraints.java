/*
 * What a date picker's days are bound by: the first month it shows, the number of years it spans,
 * and the day a week starts on (a Calendar weekday, or zero or below for the calendar's own).
 */
package unnamed;

public final class DayConstraints {
    public final MonthData startMonth;
    public final int yearCount;
    public final int firstDayOfWeek;

    public DayConstraints(MonthData startMonth, int yearCount, int firstDayOfWeek) {
        this.startMonth = startMonth;
        this.yearCount = yearCount;
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
