/*
 * Builder of ProtoSettings messages (protobuf-lite).
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoSettingsBuilder extends GeneratedMessageLite.Builder<ProtoSettings, ProtoSettingsBuilder> {
    /**
     * defaultInstance is the ProtoSettings that the builder starts from; this builder adds no
     * setters.
     */
    public ProtoSettingsBuilder(ProtoSettings defaultInstance) {
        super(defaultInstance);
    }
}
