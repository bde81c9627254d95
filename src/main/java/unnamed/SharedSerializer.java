/*
 * Keeps the serializer that SerializerHolder and SharedSerializerHolder hand out. The class it
 * serializes is not in the tree, so it is the serializer of a value without fields (Unit's).
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SharedSerializer {
   public static final KSerializer serializer = BuiltinSerializersKt.serializer(Unit.INSTANCE);
}
