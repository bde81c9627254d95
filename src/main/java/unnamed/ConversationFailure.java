/*
 * A failed call of the support chat's conversation kit, with its message and code.
 */
package unnamed;

public abstract class ConversationFailure {
    public final String message;
    public final int code;

    public ConversationFailure(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
