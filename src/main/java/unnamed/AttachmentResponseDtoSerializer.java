/*
 * Converts AttachmentResponseDto to and from a structured encoding with a single optional,
 * nullable element named article_attachments at index 0. serialize and deserialize share the
 * static descriptor and take the list serializer from AttachmentResponseDto.childSerializers.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AttachmentResponseDtoSerializer implements GeneratedSerializer {
   public static final AttachmentResponseDtoSerializer INSTANCE = new AttachmentResponseDtoSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("zendesk.guidekit.android.internal.rest.model.AttachmentResponseDto", INSTANCE, 1);
      // The true flag marks the element as optional, so the input may leave it out.
      generatedDescriptor.addElement("article_attachments", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AttachmentResponseDto dto = (AttachmentResponseDto) value;
      List articleAttachments = dto.articleAttachments;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Lazy[] childSerializers = AttachmentResponseDto.childSerializers;
      // A null list is left out unless the encoder asks for default values to be written.
      if (output.shouldEncodeElementDefault(descriptor, 0) || articleAttachments != null) {
         output.encodeNullableSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), articleAttachments);
      }

      output.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The list serializer is wrapped as nullable to match the nullable element.
      return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) AttachmentResponseDto.childSerializers[0].getValue())};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      Lazy[] childSerializers = AttachmentResponseDto.childSerializers;
      boolean decoding = true;
      // Bit 1 is set only when article_attachments is read; an input without it gives mask 0 and a
      // null list to the constructor.
      int seenMask = 0;
      List articleAttachments = null;

      while (decoding) {
         int index = compositeDecoder.decodeElementIndex(serialDescriptor);
         // -1 marks the end of the elements; any index other than 0 throws UnknownFieldException.
         if (index != CompositeDecoder.DECODE_DONE) {
            if (index == 0) {
               articleAttachments = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) childSerializers[0].getValue(), articleAttachments);
               seenMask |= 1;
            } else {
               throw new UnknownFieldException(index);
            }
         } else {
            decoding = false;
         }
      }

      compositeDecoder.endStructure(serialDescriptor);
      return new AttachmentResponseDto(seenMask, articleAttachments);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
