/*
 * Ends a message with a number: withNumber appends the text and then the number to the builder and
 * returns the message.
 */
package unnamed;

public final class MessageText {
    private MessageText() {
    }

    public static String withNumber(int value, String text, StringBuilder builder) {
        return builder.append(text).append(value).toString();
    }
}
