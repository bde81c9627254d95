/*
 * Returns the serializer cached in CompatCompanion's lazy delegate.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderCompat {
   public final KSerializer serializer() {
      return (KSerializer) CompatCompanion.$cachedSerializer$delegate.getValue();
   }
}
