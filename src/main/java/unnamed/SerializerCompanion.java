/*
 * Makes, on first use, the serializer that LazySerializerHolder hands out. The class it serializes
 * is not in the tree, so it is the serializer of a value without fields (Unit's).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SerializerCompanion {
   public static final Lazy $cachedSerializer$delegate =
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.serializer(Unit.INSTANCE));
}
