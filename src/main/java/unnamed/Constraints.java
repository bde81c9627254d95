/*
 * Measurement constraints packed in one long, as a measure block receives them.
 */
package unnamed;

public final class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }
}
