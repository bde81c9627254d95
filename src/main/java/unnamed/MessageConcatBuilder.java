/*
 * Starts a log message from its parts, in the order the message reads: the first text, the second
 * value, the third text, then the number.
 */
package unnamed;

public final class MessageConcatBuilder {
   private MessageConcatBuilder() {
   }

   public static StringBuilder start(long number, String first, String second, String third) {
      return new StringBuilder().append(first).append(second).append(third).append(number);
   }

   public static StringBuilder startWithInts(String first, int second, String third, int fourth, String fifth) {
      return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
   }
}
