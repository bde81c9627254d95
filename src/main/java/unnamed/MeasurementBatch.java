/*
 * A measurement batch to upload; toByteArray gives its encoded bytes.
 */
package unnamed;

public final class MeasurementBatch {
    public final byte[] bytes;

    public MeasurementBatch(byte[] bytes) {
        this.bytes = bytes;
    }

    public final byte[] toByteArray() {
        return this.bytes;
    }
}
