/*
 * The date picker's calendar: the bounds it shows (its first month and the years it spans) and
 * the item styles it draws the years with.
 */
package unnamed;

public final class CalendarPicker {
    public final DayConstraints dayConstraints;
    public final CompositeHelper helper;

    public CalendarPicker(DayConstraints dayConstraints, CompositeHelper helper) {
        this.dayConstraints = dayConstraints;
        this.helper = helper;
    }
}
