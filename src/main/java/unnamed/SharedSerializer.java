/*
 * Keeps, as INSTANCE, the serializer that SharedSerializerHolder hands out. The class it serializes is
 * not in the tree, so INSTANCE is the serializer of a value without fields (Unit's).
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SharedSerializer {
   public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(Unit.INSTANCE);
}
