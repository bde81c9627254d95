/*
 * Converts ConversationsPaginationDto to and from a structured encoding with a single boolean
 * element named hasMore. The static block builds one shared instance and the descriptor that both
 * directions use. serialize may leave out the element, and deserialize loops over element indexes
 * until the decoder signals the end, recording whether hasMore was present.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ConversationsPaginationDtoSerializer implements GeneratedSerializer {

    public static final ConversationsPaginationDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object dto) {
        ConversationsPaginationDto value = (ConversationsPaginationDto) dto;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // hasMore is written when the encoder asks for defaults or when it is true, so a false
        // value is skipped unless defaults are requested.
        boolean shouldEncodeElementDefault = output.shouldEncodeElementDefault(descriptor, 0) || value.hasMore;
        if (shouldEncodeElementDefault) {
            output.encodeBooleanElement(descriptor, 0, value.hasMore);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // presenceMask is passed to the DTO constructor: 1 once hasMore has been read,
        // 0 if the element never appeared.
        int presenceMask;
        SerialDescriptor descriptor = ConversationsPaginationDtoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        presenceMask = 0;
        boolean decoding = true;
        boolean hasMore = false;
        while (decoding) {
            int index = input.decodeElementIndex(descriptor);
            // An index of -1 means the structure has no more elements, which ends the loop.
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (index == 0) {
                hasMore = input.decodeBooleanElement(descriptor, 0);
                presenceMask = 1;
            } else {
                // Any index other than 0 names no known element and is reported as an unknown
                // field.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new ConversationsPaginationDto(presenceMask, hasMore);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ConversationsPaginationDtoSerializer conversationsPaginationDtoSerializer = new ConversationsPaginationDtoSerializer();
        instance = conversationsPaginationDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ConversationsPaginationDto", conversationsPaginationDtoSerializer, 1);
        // The true flag marks hasMore as optional, which matches serialize skipping it when it is
        // false.
        pluginGeneratedSerialDescriptor.addElement("hasMore", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
