/*
 * A measured child: its size, the parent data it carries for its layout, and where it is placed.
 */
package unnamed;

public final class MeasuredPlaceable {
    public final int width;
    public final int height;
    public final Object parentData;
    public int x;
    public int y;

    public MeasuredPlaceable(int width, int height, Object parentData) {
        this.width = width;
        this.height = height;
        this.parentData = parentData;
    }

    public Object getParentData() {
        return this.parentData;
    }
}
