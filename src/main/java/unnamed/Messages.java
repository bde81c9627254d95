/*
 * Joins a message from its text and a number, the text first.
 */
package unnamed;

public final class Messages {
   private Messages() {
   }

   public static String join(long value, String text) {
      return text + value;
   }
}
