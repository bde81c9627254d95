/*
 * The remote part of the support chat's settings: the app, the retry policy, the endpoint and the
 * conversation's settings.
 */
package unnamed

class RemoteSettings(
    val app: App,
    val retry: Retry,
    val endpoint: Endpoint,
    val conversation: Conversation,
) {
    class App(val id: String, val status: String, val name: String, val settings: AppSettings)

    class AppSettings(val enabled: Boolean)

    class Retry(val delays: Delays, val maxAttempts: Int, val multiplier: Double)

    /** The first and the longest delay between retries, in seconds. */
    class Delays(val initial: Long, val maximum: Long)

    class Endpoint(val url: String)

    class Conversation(
        val id: String,
        val isEnabled: Boolean,
        val isActive: Boolean,
        val isVisible: Boolean,
        val reconnect: Reconnect?,
    )

    class Reconnect(
        val enabled: Boolean,
        val retryOnStart: Boolean,
        val retryOnResume: Boolean,
        val maxAttempts: Int?,
        val intervalSeconds: Int,
    )
}
