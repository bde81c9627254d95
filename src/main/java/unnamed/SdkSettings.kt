/*
 * The support chat's settings as fetched: the remote settings, the integration, its items and
 * options, and whether it is enabled and tracked.
 */
package unnamed

class SdkSettings(
    val remote: RemoteSettings?,
    val integration: Integration,
    val items: List<Any?>,
    val extraItems: List<Any?>,
    val enabled: Boolean,
    val name: String?,
    val tracking: Tracking?,
    val primaryOption: Any?,
    val secondaryOption: Any?,
    val tertiaryOption: Any?,
) {
    class Integration(
        val integrationId: String?,
        val enabled: Boolean,
        val account: Account?,
        val title: String?,
        val subtitle: String?,
        val description: String?,
    )

    class Account(val timestamp: Long?, val label: String?)

    class Tracking(val enabled: Boolean)
}
