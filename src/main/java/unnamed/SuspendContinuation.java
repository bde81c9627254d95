/*
 * Resumption object for owner.call: it records the value it is resumed with, sets the sign bit of
 * label, and calls owner.call again with zero for both longs and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LongPairSuspendCallOwner owner;

    public SuspendContinuation(LongPairSuspendCallOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.call(0L, 0L, this);
    }
}
