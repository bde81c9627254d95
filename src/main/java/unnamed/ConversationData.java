/*
 * A conversation of the support chat as the conversation kit reports it.
 */
package unnamed;

public final class ConversationData {
}
