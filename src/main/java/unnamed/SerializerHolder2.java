/*
 * serializer returns the shared SerializerRegistry.INSTANCE on every call.
 */
package unnamed;

public final class SerializerHolder2 {
   public final KSerializer serializer() {
      return SerializerRegistry.INSTANCE;
   }
}
