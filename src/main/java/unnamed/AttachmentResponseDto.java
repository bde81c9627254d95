/*
 * A help center article's attachments as the server sends them; the list is left out when there
 * are none. Each attachment stays the JSON the server sent.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;

public final class AttachmentResponseDto {
   public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()))};
   public final List articleAttachments;

   /**
    * Bit 1 of seenMask tells whether article_attachments was read; without it the list is null.
    */
   public AttachmentResponseDto(int seenMask, List articleAttachments) {
      this.articleAttachments = (seenMask & 1) == 0 ? null : articleAttachments;
   }
}
