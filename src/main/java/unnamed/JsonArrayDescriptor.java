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
        JsonElementSerializer descriptors = JsonElementSerializer.INSTANCE;
        this.elementDescriptor = new ArrayListClassDesc(Objects.requireNonNull(descriptors.getDescriptor()));
    }

    @Override
    public List getAnnotations() {
        return CollectionsKt.emptyList();
    }

    @Override
    public List getElementAnnotations(int n) {
        return this.elementDescriptor.getElementAnnotations(n);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int n) {
        return this.elementDescriptor.getElementDescriptor(n);
    }

    @Override
    public int getElementIndex(String string) {
        string.getClass();
        return this.elementDescriptor.getElementIndex(string);
    }

    @Override
    public String getElementName(int n) {
        return String.valueOf(n);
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
    public boolean isElementOptional(int n) {
        this.elementDescriptor.isElementOptional(n);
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
