/*
 * Exposes a single shared draw style instance (the fill style) that adds no fields or overrides of
 * its own.
 */
package unnamed;

public final class Fill extends DrawStyle {

    public static final Fill instance = new Fill();
}
