/*
 * A Firebase Auth request of one string value.
 */
package unnamed;

public final class StringValue {
    public final String value;
    public final boolean flag;
    public final int kind;

    public StringValue(String value, boolean flag, int kind) {
        this.value = value;
        this.flag = flag;
        this.kind = kind;
    }
}
