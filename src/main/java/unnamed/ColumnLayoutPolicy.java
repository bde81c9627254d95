/*
 * How a column lays out its children: the horizontal alignment of a child that names none.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class ColumnLayoutPolicy {
    public final Alignment.Horizontal horizontalAlignment;

    public ColumnLayoutPolicy(Alignment.Horizontal horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }
}
