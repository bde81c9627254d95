/*
 * Stand-in for the Zendesk UI library's text message cell (not served), written for this project
 * with only the members the app's files use, under the names they use.
 */
package zendesk.ui.android.conversation.textcell;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.CopyAction;

public class TextCellView extends FrameLayout {
    /** Read by the app's files only to have the class set up. */
    public static int v;

    /** What the cell's copy menu item copies, and where to. */
    public CopyAction a;

    public TextCellView(Context context) {
        super(context);
    }
}
