/*
 * Represents a single tracked event, built once with a fixed name and source and shared through
 * INSTANCE.
 */
package unnamed;

public final class ConversationOpenedNewConversationButton extends TrackedEvent {
    public static final ConversationOpenedNewConversationButton INSTANCE = new ConversationOpenedNewConversationButton("conversationOpened", "newConversationButton");

    /**
     * Any instance of this class equals any other, so equality ignores the name and source. The
     * constant hashCode agrees with that, since equal objects must share a hash.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ConversationOpenedNewConversationButton;
    }
    @Override
    public final int hashCode() {
        return 91082124;
    }

    @Override
    public final String toString() {
        return "ConversationOpenedNewConversationButton";
    }

    public ConversationOpenedNewConversationButton(String name, String source) {
        super(name, source);
    }
}
