/*
 * A config built from a number and an et1 (ConfigHolder.DEFAULT_CONFIG uses 15 and et1.d).
 */
package unnamed;

public final class b86 {
    public final int value;
    public final et1 kind;

    public b86(int value, et1 kind) {
        this.value = value;
        this.kind = kind;
    }
}
