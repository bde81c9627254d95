/*
 * Exposes the constant defaultValue, which is fixed at 0 during class initialisation.
 */
package unnamed;

public abstract class CornerDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Touches ji5 so that its constants get initialised.
        ji5 shape = ji5.CornerFull;
    }
}
