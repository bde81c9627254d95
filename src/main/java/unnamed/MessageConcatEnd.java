/*
 * Ends a value's text: finish appends the number and the closing text to the builder that started
 * it and returns the text.
 */
package unnamed;

public final class MessageConcatEnd {
    private MessageConcatEnd() {
    }

    public static String finish(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
