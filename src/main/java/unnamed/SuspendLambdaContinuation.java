/*
 * Continuation state for suspending SessionService.awaitPending; it keeps a PendingRequest and the
 * resumed result across suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    public int stateLabel;

    public final SessionService owner;

    public PendingRequest pending;
    public Object result;

    public SuspendLambdaContinuation(SessionService service, ContinuationImpl continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) throws SuspendException {
        this.result = result;
        // Setting the sign bit marks to awaitPending that it is being resumed through this
        // continuation.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.awaitPending(null, this);
    }
}
