/*
 * Writes a whole sequence of values of a type, each one through the writer's fallback under the
 * type's name.
 */
package unnamed;

import java.util.Iterator;

public final class FallbackSerializer {
   public final int kind;

   public FallbackSerializer(int kind) {
      this.kind = kind;
   }

   public final void writeIterator(ValueType type, Iterator values, ValueWriter writer) {
      while (values.hasNext()) {
         writer.writeFallback(values.next(), type.name);
      }
   }
}
