/*
 * Builder of ClientConfigMessage messages (protobuf-lite).
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ClientConfigBuilder extends GeneratedMessageLite.Builder<ClientConfigMessage, ClientConfigBuilder> {
    /**
     * Hands protobuf-lite's builder base the default message instance, which each build starts
     * from.
     */
    public ClientConfigBuilder(ClientConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
