/*
 * A select field of a support chat form, as sent in a field response: its type, key, name, label
 * and the selected options. Each option stays the JSON it was given as.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;

public final class SelectField {
    public static final Lazy[] childSerializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()))};
    public final String sendFieldResponseType;
    public final String key;
    public final String name;
    public final String label;
    public final List select;

    /**
     * All five elements are required: seenMask must have its low five bits set.
     */
    public SelectField(int seenMask, String sendFieldResponseType, String key, String name, String label, List select) {
        if ((seenMask & 31) != 31) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, SelectFieldSerializer.INSTANCE.getDescriptor());
        }
        this.sendFieldResponseType = sendFieldResponseType;
        this.key = key;
        this.name = name;
        this.label = label;
        this.select = select;
    }
}
