/*
 * The density a drawing is scaled by: pixels per dp, and the font scale on top of it.
 */
package unnamed;

public interface DrawDensity {
    float density();

    float fontScale();
}
