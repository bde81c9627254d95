/*
 * A scale factor, 1.0 for full size.
 */
package unnamed;

public final class ScaleValue {
    public final float factor;

    public ScaleValue(float factor) {
        this.factor = factor;
    }
}
