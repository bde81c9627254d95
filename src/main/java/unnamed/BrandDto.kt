/*
 * A serializable brand record holding its id, channel id, subdomain and host mapping.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class BrandDto(
    val id: Long,
    val channelId: String,
    val subdomain: String,
    val hostMapping: String,
)
