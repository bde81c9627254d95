/*
 * Builder of GeneratedSettings messages (protobuf-lite).
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Starts from the GeneratedSettings default instance and builds messages through the protobuf-lite
 * builder that it extends.
 */
public final class GeneratedSettingsBuilder extends GeneratedMessageLite.Builder<GeneratedSettings, GeneratedSettingsBuilder> {
    public GeneratedSettingsBuilder(GeneratedSettings defaultInstance) {
        super(defaultInstance);
    }
}
