/*
 * Template that holds a pending action and, as a Transformer, returns itself whatever the input.
 */
package unnamed;

public final class ActionSheetTarget extends TemplateBase implements Transformer {

    public ActionTarget pendingAction;

    @Override
    public final Object transform(Object obj) {
        return this;
    }
}
