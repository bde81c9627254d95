/*
 * Stand-in for the Zendesk UI library's avatar view (not served), written for this project with
 * only the members the app's files use, under the names they use.
 */
package zendesk.ui.android.conversation.avatar;

import android.content.Context;
import android.widget.FrameLayout;

public class AvatarImageView extends FrameLayout {
    /** Read by the app's files only to have the class set up. */
    public static int h;

    public AvatarImageView(Context context) {
        super(context);
    }
}
