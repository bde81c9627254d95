/*
 * View contract for a selectable control. Selection state can be read and set, listeners added or
 * removed, and the start, end and main icons and a value assigned.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface SelectableView extends ViewBase {
    void addListener(SelectionListener selectionListener);

    SelectionState getSelection();

    void removeListener(SelectionListener selectionListener);

    void setEndIcon(Drawable drawable);

    void setIcon(Drawable drawable);

    void setSelection(SelectionState selectionState);

    void setStartIcon(Drawable drawable);

    void setValue(Object value);
}
