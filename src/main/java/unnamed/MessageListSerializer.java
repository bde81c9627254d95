/*
 * Converts MessageList objects to and from a structured encoding with three elements in a fixed
 * order: index 0 is the messages list, 1 is hasPrevious and 2 is hasNext. serialize and
 * deserialize share the static descriptor and both take the list serializer from
 * MessageList.childSerializers, so the list is handled the same way in both directions.
 * deserialize records which indices it saw in a bit mask and passes that mask to the MessageList
 * constructor together with the values.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MessageListSerializer implements GeneratedSerializer {
   public static final MessageListSerializer INSTANCE = new MessageListSerializer();
   /**
    * Built once in the static block; the order of addElement calls there fixes the indices used by
    * every encode and decode call.
    */
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.MessageList", INSTANCE, 3);
      generatedDescriptor.addElement("messages", false);
      generatedDescriptor.addElement("hasPrevious", false);
      generatedDescriptor.addElement("hasNext", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      MessageList messageList = (MessageList) value;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeSerializableElement(descriptor, 0, (KSerializer) MessageList.childSerializers[0].getValue(), messageList.messages);
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      // The booleans go through the nullable path, so a null hasPrevious or hasNext is written as
      // null.
      output.encodeNullableSerializableElement(descriptor, 1, booleanSerializer, messageList.hasPrevious);
      output.encodeNullableSerializableElement(descriptor, 2, booleanSerializer, messageList.hasNext);
      output.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] childSerializers = MessageList.childSerializers;
      // Must follow the descriptor's element order: the list serializer, then nullable boolean
      // serializers for indices 1 and 2.
      return new KSerializer[]{(KSerializer) childSerializers[0].getValue(), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      Lazy[] childSerializers = MessageList.childSerializers;
      boolean decoding = true;
      // Bit i is set once element i is decoded; for example, messages and hasNext present give 1 |
      // 4 = 5.
      int seenMask = 0;
      List messages = null;
      Boolean hasPrevious = null;
      Boolean hasNext = null;

      while (decoding) {
         int index = compositeDecoder.decodeElementIndex(serialDescriptor);
         // An index of -1 means the decoder has no more elements, which ends the loop.
         if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
               if (index != 1) {
                  if (index == 2) {
                     hasNext = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, hasNext);
                     seenMask |= 4;
                  } else {
                     // Any index outside 0 to 2 throws UnknownFieldException.
                     throw new UnknownFieldException(index);
                  }
               } else {
                  hasPrevious = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, hasPrevious);
                  seenMask |= 2;
               }
            } else {
               messages = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) childSerializers[0].getValue(), messages);
               seenMask |= 1;
            }
         } else {
            decoding = false;
         }
      }

      compositeDecoder.endStructure(serialDescriptor);
      return new MessageList(seenMask, messages, hasPrevious, hasNext);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
