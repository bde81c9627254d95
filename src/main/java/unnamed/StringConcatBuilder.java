/*
 * The values of an enum kept as numbers: values(count) gives 1 to count, one for each constant in
 * declaration order.
 */
package unnamed;

public final class StringConcatBuilder {
    private StringConcatBuilder() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
