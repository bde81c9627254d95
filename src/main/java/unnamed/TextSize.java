/*
 * A text size: a unit kind (7 for a CSS keyword's absolute size, 9 for a relative percentage) and
 * its value.
 */
package unnamed;

public final class TextSize {
    public final int unit;
    public final float value;

    public TextSize(int unit, float value) {
        this.unit = unit;
        this.value = value;
    }
}
