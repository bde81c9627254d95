/*
 * serializer returns the shared SharedSerializer.serializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SharedSerializerHolder {
   public final KSerializer serializer() {
      return SharedSerializer.serializer;
   }
}
