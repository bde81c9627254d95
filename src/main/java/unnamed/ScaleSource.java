/*
 * The entering side of a scale animation: the scale it starts from, when it sets one.
 */
package unnamed;

public final class ScaleSource {
    public final ScaleData scale;

    public ScaleSource(ScaleData scale) {
        this.scale = scale;
    }
}
