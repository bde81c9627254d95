/*
 * Builder of ActionHandler messages (protobuf-lite) whose release calls copyOnWrite and then clears
 * the ActionHandler held in the inherited instance field.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RetainedStateHolder extends GeneratedMessageLite.Builder<ActionHandler, RetainedStateHolder> {

    public final void release() {
        copyOnWrite();
        ActionHandler.clear(instance);
    }

    public RetainedStateHolder(ActionHandler host) {
        super(host);
    }
}
