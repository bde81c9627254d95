/*
 * Builder of ProtoSettings messages (protobuf-lite).
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoInfoFactory extends GeneratedMessageLite.Builder<ProtoSettings, ProtoInfoFactory> {
    public ProtoInfoFactory(ProtoSettings defaultInstance) {
        super(defaultInstance);
    }
}
