/*
 * The date picker's calendar: the bounds it shows (its first month and the years it spans) and
 * the item styles it draws the years with.
 */
package unnamed;

public final class CalendarPicker {
    public final DayConstraints calendarStore;
    public final CompositeHelper helper;

    public CalendarPicker(DayConstraints calendarStore, CompositeHelper helper) {
        this.calendarStore = calendarStore;
        this.helper = helper;
    }
}
