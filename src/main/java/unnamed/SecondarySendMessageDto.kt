/*
 * The second kind of message that the support chat sends (SendMessageDto).
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class SecondarySendMessageDto : SendMessageDto()
