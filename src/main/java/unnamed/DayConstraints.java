/*
 * What a date picker's days are bound by: the day a week starts on (a Calendar weekday, or zero
 * or below for the calendar's own).
 */
package unnamed;

public final class DayConstraints {
    public final int firstDayOfWeek;

    public DayConstraints(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
