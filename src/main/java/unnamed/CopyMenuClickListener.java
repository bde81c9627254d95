/*
 * Popup menu listener that, for the copy item, passes the text cell's item text to its copy
 * callback.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.xten.ufl.R;

import zendesk.ui.android.conversation.textcell.TextCellView;

public final class CopyMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final TextCellView textCellView;

    public CopyMenuClickListener(TextCellView textCellView) {
        this.textCellView = textCellView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int v = TextCellView.v;
        if (item.getItemId() == R.id.zuia_cell_menu_copy) {
            CopyAction copyAction = this.textCellView.a;
            copyAction.onCopy.invoke(copyAction.item.text);
        }
        // Returns true for every item, so each click is reported as handled even when it is not
        // the copy entry.
        return true;
    }
}
