/*
 * Returns the shared SharedSerializer.serializer value as this type's serializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return SharedSerializer.serializer;
    }
}
