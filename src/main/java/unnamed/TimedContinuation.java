/*
 * Continuation state for suspending TimedOperation.awaitTimed; it keeps a long offset and the
 * resumed result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public int stateLabel;

    public final TimedOperation owner;

    public Object result;
    public long offset;

    public TimedContinuation(TimedOperation operation, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks to awaitTimed that it is being resumed; the zero and null
        // arguments are placeholders for that call.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.awaitTimed(0L, null, this);
    }
}
