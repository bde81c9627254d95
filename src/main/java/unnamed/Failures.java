/*
 * Refuses a call whose argument is not acceptable (a missing one: throwNullPointer; a value in the
 * wrong unit: failWrongUnit), or a decoded value of an unexpected type.
 */
package unnamed;

import java.io.IOException;

public final class Failures {
   private Failures() {
   }

   public static void throwNullPointer(String message) {
      throw new NullPointerException(message);
   }

   public static void failWrongUnit(Object unit, String message) {
      throw new IllegalArgumentException(message + unit);
   }

   public static void unexpectedType(Object value, String message) throws IOException {
      throw new IOException(message + value);
   }
}
