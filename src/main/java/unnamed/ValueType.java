/*
 * A type of value that ValueSerializerRegistry writes: its name, whether a writer's fallback may take
 * its values, and how it writes a value itself.
 */
package unnamed;

public abstract class ValueType {
   public final String name;
   public final boolean useFallback;

   public ValueType(String name, boolean useFallback) {
      this.name = name;
      this.useFallback = useFallback;
   }

   public abstract void writeWith(Object value, ValueWriter writer);
}
