/*
 * Stand-in for the Zendesk messaging SDK's conversation screen (not served), written for this
 * project: a plain screen that shows the conversation's user, fields and tags.
 */
package zendesk.messaging.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MessagingActivity extends Activity {
    public static final String EXTRA_USER = "zendesk.user";
    public static final String EXTRA_FIELDS = "zendesk.fields";
    public static final String EXTRA_TAGS = "zendesk.tags";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView conversation = new TextView(this);
        conversation.setPadding(32, 32, 32, 32);
        conversation.setText("Support chat\n\nUser: " + getIntent().getStringExtra(EXTRA_USER)
                + "\nFields: " + getIntent().getStringExtra(EXTRA_FIELDS)
                + "\nTags: " + getIntent().getStringExtra(EXTRA_TAGS));
        setContentView(conversation);
    }
}
