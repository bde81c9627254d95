/*
 * Template that holds a pending action and, as a Transformer, returns itself whatever the input.
 */
package unnamed;

import androidx.compose.ui.BiasAlignment;

public final class ActionSheetTarget extends TemplateBase implements Transformer {

    public BiasAlignment pendingAction;

    @Override
    public final Object transform(Object obj) {
        return this;
    }
}
