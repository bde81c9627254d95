/*
 * The basic text composable that ChunkInvoker replays: text, modifier, style, layout callback,
 * overflow, soft wrap and line limits. Its body is not part of this tree: a call composes nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;

public final class BasicTextComposable {
    private BasicTextComposable() {
    }

    public static void basicText(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
    }
}
