/*
 * A callback that runs its work in execute.
 */
package unnamed;

public abstract class CallbackBase {
    public abstract void execute();
}
