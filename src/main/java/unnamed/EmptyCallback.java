/*
 * CallbackBase whose execute does nothing, for places that need a callback with no effect.
 */
package unnamed;

public final class EmptyCallback extends CallbackBase {
    @Override
    public final void execute() {
    }
}
