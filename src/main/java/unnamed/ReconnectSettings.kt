/*
 * When and how often the conversation client reconnects.
 */
package unnamed

class ReconnectSettings(
    val enabled: Boolean,
    val retryOnStart: Boolean,
    val retryOnResume: Boolean,
    val maxAttempts: Int?,
    val intervalSeconds: Int,
)
