/*
 * The scope a measure block runs in: the layout direction, density and font scale of the
 * measurement.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutMeasureScope {
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public float density;
    public float fontScale;

    public LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }
}
