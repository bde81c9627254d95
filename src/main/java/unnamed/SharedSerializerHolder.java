/*
 * serializer returns the shared SerializerRegistry.INSTANCE on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SharedSerializerHolder {
   public final KSerializer serializer() {
      return SerializerRegistry.INSTANCE;
   }
}
