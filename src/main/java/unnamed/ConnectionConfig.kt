/*
 * Everything the conversation client connects with.
 */
package unnamed

class ConnectionConfig(
    val identity: AppIdentity,
    val endpointUrl: String,
    val clientId: String,
    val conversation: ConversationOptions,
    val retryLimits: RetryLimits,
    val options: ClientOptions,
)
