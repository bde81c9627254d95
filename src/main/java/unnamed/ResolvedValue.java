/*
 * A value resolved for a node, packed in a long; DEFAULT stands until a value is resolved.
 */
package unnamed;

public final class ResolvedValue {
    public static final ResolvedValue DEFAULT = new ResolvedValue(0L);

    private final long packed;

    public ResolvedValue(long packed) {
        this.packed = packed;
    }

    public long packed() {
        return packed;
    }
}
