/*
 * A measurement batch to upload; a gives its encoded bytes.
 */
package unnamed;

public final class w38 {
    public final byte[] bytes;

    public w38(byte[] bytes) {
        this.bytes = bytes;
    }

    public final byte[] a() {
        return this.bytes;
    }
}
