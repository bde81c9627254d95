/*
 * Returns the serializer cached in SerializerCompanion's lazy delegate.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LazySerializerHolder {
   public final KSerializer serializer() {
      return (KSerializer) SerializerCompanion.$cachedSerializer$delegate.getValue();
   }
}
