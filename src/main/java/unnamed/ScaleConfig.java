/*
 * The exiting side of a scale animation: the scale it ends at, when it sets one.
 */
package unnamed;

public final class ScaleConfig {
    public final ScaleData scale;

    public ScaleConfig(ScaleData scale) {
        this.scale = scale;
    }
}
