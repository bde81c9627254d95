/*
 * A message that the support chat sends, of one of two kinds. Its serializer is the sealed-class
 * serializer that LazyValueFactory(6) builds, made once.
 */
package unnamed

import kotlinx.serialization.KSerializer

abstract class SendMessageDto {
    companion object {
        private val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION, LazyValueFactory(6))

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<SendMessageDto> = cachedSerializer.value as KSerializer<SendMessageDto>
    }
}
