/*
 * The scope children are placed in during a layout pass.
 */
package unnamed;

public final class PlacementContext {

    public static void place(PlacementContext scope, MeasuredPlaceable placeable, int x, int y) {
        placeable.x = x;
        placeable.y = y;
    }
}
