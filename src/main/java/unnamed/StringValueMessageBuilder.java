/*
 * Builder of StringValueMessage messages (protobuf-lite) whose release calls copyOnWrite and then clears
 * the StringValueMessage held in the inherited instance field.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class StringValueMessageBuilder extends GeneratedMessageLite.Builder<StringValueMessage, StringValueMessageBuilder> {

    public final void release() {
        copyOnWrite();
        StringValueMessage.clear(instance);
    }

    public StringValueMessageBuilder(StringValueMessage defaultInstance) {
        super(defaultInstance);
    }
}
