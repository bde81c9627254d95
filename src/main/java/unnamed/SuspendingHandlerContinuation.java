/*
 * Resumes a suspended SuspendingHandler. invokeSuspend keeps the incoming result in the result
 * field, sets the sign bit of label, and then calls handle again with a null value and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingHandlerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingHandler owner;

    public SuspendingHandlerContinuation(SuspendingHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
