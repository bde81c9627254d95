/*
 * Refuses a call whose argument is not acceptable.
 */
package unnamed;

public final class Failures {
   private Failures() {
   }

   public static void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void failWrongUnit(Object unit, String message) {
      throw new IllegalArgumentException(message + unit);
   }
}
