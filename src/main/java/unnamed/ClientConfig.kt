/*
 * What a client is created for: the app's name (sent as the application name), the user's
 * custom id (empty for an installation-scoped client) and the sandbox flag.
 */
package unnamed

data class ClientConfig(
    val apiKey: String,
    val id: String?,
    val isSandbox: Boolean
)
