/*
 * Stand-in for the Zendesk messaging SDK's message list view (not served), written for this
 * project with only the members the app's files use: the layout manager of its list.
 */
package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MessageLogView extends FrameLayout {
    public final LinearLayoutManager layoutManager;

    public MessageLogView(Context context) {
        super(context);
        this.layoutManager = new LinearLayoutManager(context);
    }
}
