/*
 * Builder of StringValueMessage messages (protobuf-lite) whose release calls copyOnWrite and then clears
 * the StringValueMessage held in the inherited instance field.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RetainedStateHolder extends GeneratedMessageLite.Builder<StringValueMessage, RetainedStateHolder> {

    public final void release() {
        copyOnWrite();
        StringValueMessage.clear(instance);
    }

    public RetainedStateHolder(StringValueMessage host) {
        super(host);
    }
}
