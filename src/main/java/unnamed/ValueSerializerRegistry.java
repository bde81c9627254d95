/*
 * Chooses how values of a ValueType are written to a ValueWriter, using per-type configs, per-type
 * array serializers and an optional fallback serializer. writeIterator hands the whole sequence to
 * one serializer when one applies, and otherwise writes the elements one at a time through
 * writeValue.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class ValueSerializerRegistry {
   public static final SerializerConfig DEFAULT_CONFIG;
   public static final FallbackSerializer DEFAULT_FALLBACK;
   public final HashMap typeConfigs = new HashMap();
   public final HashMap arraySerializers = new HashMap();
   public FallbackSerializer fallbackSerializer;

   static {
      DEFAULT_CONFIG = new SerializerConfig();
      DEFAULT_FALLBACK = new FallbackSerializer(0);
   }

   public ValueSerializerRegistry() {
   }

   /**
    * Copies the map entries and the fallback reference; later changes to either registry's maps
    * leave the other unchanged.
    */
   public ValueSerializerRegistry(ValueSerializerRegistry original) {
      this.typeConfigs.putAll(original.typeConfigs);
      this.arraySerializers.putAll(original.arraySerializers);
      this.fallbackSerializer = original.fallbackSerializer;
   }

   public final void writeIterator(ValueType type, Iterator values, ValueWriter writer) {
      FallbackSerializer arraySerializer = (FallbackSerializer) this.arraySerializers.get(type);
      // An array serializer registered for the type takes precedence over everything else.
      if (arraySerializer != null) {
         arraySerializer.writeIterator(type, values, writer);
      } else {
         FallbackSerializer fallback = this.fallbackSerializer;
         if (fallback != null) {
            // The fallback takes the whole sequence only for types that have no config entry of
            // their own.
            if (!this.typeConfigs.containsKey(type)) {
               fallback.writeIterator(type, values, writer);
               return;
            }
         }

         while (values.hasNext()) {
            Object value = values.next();
            this.writeValue(type, value, writer);
         }
      }
   }

   public final void writeValue(ValueType type, Object value, ValueWriter writer) {
      SerializerConfig config = (SerializerConfig) this.typeConfigs.get(type);
      if (config != null) {
         switch (config.mode) {
         // Mode 0 writes nothing for the value.
         case 0:
            break;
         default:
            // When the type allows it and the current runtime's sdkLevel is above 20, the value
            // goes to writeFallback with the type name; otherwise the type writes itself.
            if (type.useFallback && ((RuntimeVersion) RuntimeVersion.CURRENT.get()).sdkLevel > 20) {
               writer.writeFallback(value, type.name);
               break;
            }

            type.writeWith(value, writer);
            break;
         }
         return;
      } else if (type.useFallback && ((RuntimeVersion) RuntimeVersion.CURRENT.get()).sdkLevel > 20) {
         writer.writeFallback(value, type.name);
      } else {
         type.writeWith(value, writer);
      }
   }
}
