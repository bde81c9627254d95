/*
 * Keeps, as a, the serializer that SerializerHolder hands out. The class it serializes is not in the
 * tree, so a is the serializer of a value without fields (Unit's).
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class m13 {
   public static final KSerializer a = BuiltinSerializersKt.serializer(Unit.INSTANCE);
}
