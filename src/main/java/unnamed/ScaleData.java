/*
 * The scale that one side of a scale animation sets; value is null when it sets none.
 */
package unnamed;

public final class ScaleData {
    public final ScaleValue value;

    public ScaleData(ScaleValue value) {
        this.value = value;
    }
}
