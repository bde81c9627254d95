/*
 * Starts a log message from its parts, in the order the message reads: the first text, the second
 * value, the third text, then the number. finish appends the last value and the closing text to a
 * started message and returns it.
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

   public static String finish(StringBuilder builder, String value, String suffix) {
      return builder.append(value).append(suffix).toString();
   }
}
