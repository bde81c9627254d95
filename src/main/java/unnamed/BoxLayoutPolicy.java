/*
 * How a box lays out its child: the alignment of the child in the box.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class BoxLayoutPolicy {
    public final Alignment alignment;

    public BoxLayoutPolicy(Alignment alignment) {
        this.alignment = alignment;
    }
}
