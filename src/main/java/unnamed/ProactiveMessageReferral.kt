/*
 * A referral that carries a conversation id and an optional proactive message id.
 */
package unnamed

data class ProactiveMessageReferral(
    val conversationId: String,
    val proactiveMessageId: Int?,
) : Referral()
