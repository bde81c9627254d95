package unnamed;

import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor
implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public static final String serialName;
    public final ArrayDescriptor elementDescriptor;

    static {
        serialName = "kotlinx.serialization.json.JsonArray";
    }

    public JsonArrayDescriptor() {
        JsonDescriptors descriptors = JsonDescriptors.INSTANCE;
        this.elementDescriptor = new ArrayDescriptor(Objects.requireNonNull(descriptors.getDescriptor()), 1);
    }

    @Override
    public List getAnnotations() {
        return EmptyListHolder.EMPTY;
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
        return SerialKinds.LIST;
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
