/*
 * Stand-in for the Zendesk UI library's renderer contract (not served), written for this project:
 * a view that draws a rendering, which each call replaces through the given function.
 */
package zendesk.ui.android;

import kotlin.jvm.functions.Function1;

public interface Renderer {
    void render(Function1 renderingUpdate);
}
