/*
 * Stand-in for the Zendesk messaging SDK (not served), written for this project. See
 * zendesk.android.Zendesk.
 */
package zendesk.android.messaging;

import android.content.Context;

import java.util.List;
import java.util.Map;

public interface Messaging {
    void showMessaging(Context context);

    void setConversationFields(Map<String, Object> fields);

    void setConversationTags(List<String> tags);
}
