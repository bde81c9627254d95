/*
 * Continuation state for suspending KeyedLoader.loadByKey; it stores the resumed result and
 * re-enters that method.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedContinuation extends ContinuationImpl {
    public String key;
    public int stateLabel;

    public final KeyedLoader owner;

    public Object result;

    public KeyedContinuation(KeyedLoader loader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) throws SuspendException {
        this.result = result;
        // Setting the sign bit marks to loadByKey that it is being resumed through this
        // continuation.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.loadByKey(null, this);
    }
}
