/*
 * Accumulates floats in a backing array that grows as needed, with size counting the slots in use;
 * toArray returns a copy trimmed to that count.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends ArrayBuilderBase {
    public float[] data;
    public int size;

    @Override // unnamed.ArrayBuilderBase
    public final int size() {
        return this.size;
    }

    @Override // unnamed.ArrayBuilderBase
    public final void ensureCapacity(int requiredCapacity) {
        float[] current = this.data;
        if (current.length < requiredCapacity) {
            int newLength = current.length * 2;
            if (newLength < requiredCapacity) {
                newLength = requiredCapacity;
            }
            this.data = Arrays.copyOf(current, newLength);
        }
    }

    @Override // unnamed.ArrayBuilderBase
    public final Object toArray() {
        return Arrays.copyOf(this.data, this.size);
    }
}
