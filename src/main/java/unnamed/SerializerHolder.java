/*
 * Returns the shared m13.a value as this type's f43 serializer on every call.
 */
package unnamed;

public final class SerializerHolder {
    public final f43 serializer() {
        return m13.a;
    }
}
