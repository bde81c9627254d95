/*
 * Makes one of CrashReportSettings' child serializers on first use: 21 and 23 its dates, whose
 * serializer the format's serializers module provides, 22 its list of tags.
 */
package unnamed;

import java.util.Date;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SerializerThunk implements Function0 {
   public final int kind;

   public SerializerThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 22:
         return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
      default:
         return new ContextualSerializer(JvmClassMappingKt.getKotlinClass(Date.class), null, new KSerializer[0]);
      }
   }
}
