/*
 * Exposes the constant defaultValue, which is fixed at 0 during class initialisation.
 */
package unnamed;

public abstract class CornerDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Touches ShapeKeyTokens so that its constants get initialised.
        ShapeKeyTokens shape = ShapeKeyTokens.CornerFull;
    }
}
