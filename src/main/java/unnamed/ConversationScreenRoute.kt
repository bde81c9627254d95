/*
 * Screen route identifying one conversation by its id.
 */
package unnamed

data class ConversationScreenRoute(val conversationId: String) : ScreenRoute {
    override fun toString(): String {
        return "ConversationScreen(conversationId=$conversationId)"
    }
}
