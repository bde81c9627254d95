/*
 * The first kind of form field response (SendFieldResponseDto).
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class PrimaryFieldResponseDto : SendFieldResponseDto()
