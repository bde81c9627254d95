/*
 * The support chat's configuration, gathered from its settings.
 */
package unnamed

/**
 * Only holds what it is given: nothing is checked, so strings may be empty, the lists may hold
 * nulls, and the three options are untyped values for their readers to cast.
 */
class ChatConfig(
    val integrationId: String,
    val integrationEnabled: Boolean,
    val label: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val items: List<Any?>,
    val extraItems: List<Any?>,
    val conversationEnabled: Boolean,
    val appSettingEnabled: Boolean,
    val enabled: Boolean,
    val name: String,
    val conversationActive: Boolean,
    val sampled: Boolean,
    val trackingEnabled: Boolean,
    val primaryOption: Any?,
    val secondaryOption: Any?,
    val tertiaryOption: Any?,
    val conversationVisible: Boolean,
)
