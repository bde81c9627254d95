/*
 * Stand-in for the Zendesk messaging SDK's full-screen image screen (not served), written for this
 * project.
 */
package zendesk.messaging.android.internal.conversationscreen;

import android.app.Activity;

public class ImageViewerActivity extends Activity {
}
