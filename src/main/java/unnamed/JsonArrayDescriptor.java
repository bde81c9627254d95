/*
 * Describes JsonArray for kotlinx.serialization as a non-nullable list with a single element slot.
 * Per-element annotation, descriptor and index queries go to an ArrayListClassDesc built over the
 * JsonElement serializer's descriptor. The name, kind, annotations, element names and nullability
 * are fixed here.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.json.JsonElementSerializer;

public final class JsonArrayDescriptor
implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public static final String serialName;
    public final ArrayListClassDesc elementDescriptor;

    static {
        serialName = "kotlinx.serialization.json.JsonArray";
    }

    public JsonArrayDescriptor() {
        JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
        // requireNonNull makes construction fail at once if the element serializer reports no
        // descriptor.
        this.elementDescriptor = new ArrayListClassDesc(Objects.requireNonNull(elementSerializer.getDescriptor()));
    }

    @Override
    public List getAnnotations() {
        return CollectionsKt.emptyList();
    }

    @Override
    public List getElementAnnotations(int index) {
        return this.elementDescriptor.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return this.elementDescriptor.getElementDescriptor(index);
    }

    @Override
    public int getElementIndex(String name) {
        // getClass throws NullPointerException for a null name before anything is delegated.
        name.getClass();
        return this.elementDescriptor.getElementIndex(name);
    }

    @Override
    public String getElementName(int index) {
        // Elements are named by their position, so index 2 gives "2".
        return String.valueOf(index);
    }

    @Override
    public int getElementsCount() {
        return 1;
    }

    @Override
    public SerialKind getKind() {
        return StructureKind.LIST.INSTANCE;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public boolean isElementOptional(int index) {
        // The delegate's result is discarded; any exception it raises still propagates, and
        // otherwise every element is reported as required.
        this.elementDescriptor.isElementOptional(index);
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
