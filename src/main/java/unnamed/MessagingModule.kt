/*
 * The messaging part of the support chat's object graph: the client, environment, events and
 * configuration that its providers hand out.
 */
package unnamed

class MessagingModule(
    val client: ConversationClient,
    val environment: MessagingEnvironment,
    val events: SharedEvents,
    val config: ChatConfig,
)
