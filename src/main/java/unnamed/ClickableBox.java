/*
 * A box that runs an action when clicked and shows its content at its bottom centre: the node
 * that ComposeLambda's kind 0 emits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableBox {
    private ClickableBox() {
    }

    public static void render(Function0 onClick, Modifier modifier, Function2 content, Composer composer, int changed) {
        new ComposeLambda(modifier, onClick, content).invoke(composer, changed);
    }
}
