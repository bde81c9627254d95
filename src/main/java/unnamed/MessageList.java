/*
 * One page of a conversation's messages, and whether earlier or later pages exist. Each message
 * stays the JSON the server sent.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;

public final class MessageList {
   public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer())), null, null};
   public final List messages;
   public final Boolean hasPrevious;
   public final Boolean hasNext;

   /**
    * All three elements are required: seenMask must have bits 1, 2 and 4 set.
    */
   public MessageList(int seenMask, List messages, Boolean hasPrevious, Boolean hasNext) {
      if ((seenMask & 7) != 7) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 7, MessageListSerializer.INSTANCE.getDescriptor());
      }
      this.messages = messages;
      this.hasPrevious = hasPrevious;
      this.hasNext = hasNext;
   }
}
