/*
 * The scale factor to use where the exiting side of a scale animation sets none.
 */
package unnamed;

public final class FallbackScale {
    public final float value;

    public FallbackScale(float value) {
        this.value = value;
    }
}
