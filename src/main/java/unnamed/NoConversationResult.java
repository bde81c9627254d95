/*
 * Failure type whose shared NO_RESULT instance, with code 0, stands for a call that produced no
 * result.
 */
package unnamed;

public final class NoConversationResult extends ConversationFailure {
    public static final NoConversationResult NO_RESULT;

    public NoConversationResult(String message, int code) {
        super(message, code);
    }

    static {
        NO_RESULT = new NoConversationResult("No ConversationKitResult to return for this call.", 0);
    }
}
