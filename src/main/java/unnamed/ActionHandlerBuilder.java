/*
 * Builder of ActionHandler messages (protobuf-lite) whose release calls copyOnWrite and then clears
 * the ActionHandler held in the inherited instance field.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ActionHandlerBuilder extends GeneratedMessageLite.Builder<ActionHandler, ActionHandlerBuilder> {

    public final void release() {
        copyOnWrite();
        ActionHandler.clear(instance);
    }

    public ActionHandlerBuilder(ActionHandler defaultInstance) {
        super(defaultInstance);
    }
}
