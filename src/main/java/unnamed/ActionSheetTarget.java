/*
 * Template that holds an alignment and, as a Transformer, returns itself whatever the input.
 */
package unnamed;

import androidx.compose.ui.BiasAlignment;

public final class ActionSheetTarget extends TemplateBase implements Transformer {

    public BiasAlignment alignment;

    @Override
    public final Object transform(Object input) {
        return this;
    }
}
