/*
 * Builder of DetailsMessage messages (protobuf-lite).
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds DetailsMessage protobuf-lite messages, starting from the default instance its constructor
 * receives and passes to the library's builder.
 */
public final class DetailsMessageBuilder extends GeneratedMessageLite.Builder<DetailsMessage, DetailsMessageBuilder> {
    public DetailsMessageBuilder(DetailsMessage defaultInstance) {
        super(defaultInstance);
    }
}
