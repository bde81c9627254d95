/*
 * Supplies one long fixed at construction and returns it unchanged from every nextLong call.
 */
package unnamed;

public final class ConstantLongProvider implements LongValueProvider {
    public final long value;

    public ConstantLongProvider(long value) {
        this.value = value;
    }

    @Override
    public final long nextLong() {
        return value;
    }
}
