/*
 * Stand-in for the Zendesk UI library's conversation header (not served), written for this
 * project. It keeps the rendering that its render calls produce.
 */
package zendesk.ui.android.conversation.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

import zendesk.ui.android.Renderer;

public class ConversationHeaderView extends FrameLayout implements Renderer {
    private Object rendering;

    public ConversationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void render(Function1 renderingUpdate) {
        rendering = renderingUpdate.invoke(rendering);
    }
}
