/*
 * A child's own alignment across a row or column: its position in the cross-axis size, given its
 * width, the layout direction, the child and the alignment line before it.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class CrossAlignment {
    public abstract int align(int size, int width, LayoutDirection layoutDirection, MeasuredPlaceable placeable, int beforeCrossAxisAlignmentLine);
}
