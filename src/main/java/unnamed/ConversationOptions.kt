/*
 * The conversation that the client connects to, and how it reconnects.
 */
package unnamed

class ConversationOptions(
    val id: String,
    val isEnabled: Boolean,
    val isActive: Boolean,
    val reconnect: ReconnectSettings,
)
