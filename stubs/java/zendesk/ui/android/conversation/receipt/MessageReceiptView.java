/*
 * Stand-in for the Zendesk UI library's message receipt view (not served), written for this
 * project.
 */
package zendesk.ui.android.conversation.receipt;

import android.content.Context;
import android.widget.FrameLayout;

public class MessageReceiptView extends FrameLayout {
    public MessageReceiptView(Context context) {
        super(context);
    }
}
