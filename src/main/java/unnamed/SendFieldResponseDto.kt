/*
 * A form field response that the support chat sends, of one of three kinds. Its serializer is the
 * sealed-class serializer that LazyValueFactory(4) builds, made once.
 */
package unnamed

import kotlinx.serialization.KSerializer

abstract class SendFieldResponseDto {
    companion object {
        private val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION, LazyValueFactory(4))

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<SendFieldResponseDto> = cachedSerializer.value as KSerializer<SendFieldResponseDto>
    }
}
