/*
 * Serializable request body with a required client and an optional string-to-string metadata map.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConversationRequestDto(
    val client: ClientDto,
    val metadata: Map<String, String>? = null,
)
