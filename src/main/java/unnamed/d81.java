/*
 * Ends a message with a number: j appends the text and then the number to the builder and returns
 * the message.
 */
package unnamed;

public final class d81 {
    private d81() {
    }

    public static String j(int value, String text, StringBuilder builder) {
        return builder.append(text).append(value).toString();
    }
}
