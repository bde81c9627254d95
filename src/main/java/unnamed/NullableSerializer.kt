/*
 * Adds null support to any kotlinx.serialization serializer. Non-null values go through the
 * wrapped one and null is written as an explicit null. On reading, decodeNotNullMark decides
 * between decoding a value and returning null.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class NullableSerializer<T : Any>(
    val serializer: KSerializer<T>,
) : KSerializer<T?> {
    override val descriptor: SerialDescriptor = serializer.descriptor.nullable

    override fun serialize(encoder: Encoder, value: T?) = when {
        value != null -> encoder.encodeSerializableValue(serializer, value)
        else          -> encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): T? = when {
        decoder.decodeNotNullMark() -> decoder.decodeSerializableValue(serializer)
        else                        -> null
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other                                -> true
            other == null || javaClass != other.javaClass -> false
            else -> serializer == (other as NullableSerializer<*>).serializer
        }

    /**
     * Equality and hash depend only on the wrapped serializer, so two wrappers around equal
     * serializers behave the same as map keys.
     */
    override fun hashCode(): Int = serializer.hashCode()
}
