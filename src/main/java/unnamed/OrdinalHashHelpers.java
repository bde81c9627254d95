/*
 * The values of an enum kept as numbers: values(count) gives 1 to count, one for each constant in
 * declaration order. combine folds one more value into a hash code as a data class does: the
 * value's hash is added to the hash so far, and the sum is multiplied for the next field.
 */
package unnamed;

public final class OrdinalHashHelpers {
    private OrdinalHashHelpers() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int combine(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
