/*
 * Serializable brand record where every field is nullable; only id must be given, and the rest
 * default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AccountBrandDto(
    val id: Long?,
    val accountId: Long? = null,
    val name: String? = null,
    val active: Boolean? = null,
    val deletedAt: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val routeId: Long? = null,
    val signatureTemplate: String? = null,
)
