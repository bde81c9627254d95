/*
 * Packs a text size into a long: the unit in the high bits, the value's float bits in the low ones.
 */
package unnamed;

public final class ErrorLogger {
   private ErrorLogger() {
   }

   public static long pack(float value, long unit) {
      return unit | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
   }
}
