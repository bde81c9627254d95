/*
 * Base of DurationUnitConverter, built with a kind number.
 */
package unnamed;

public abstract class DurationBase {
    public final int kind;

    public DurationBase(int kind) {
        this.kind = kind;
    }
}
