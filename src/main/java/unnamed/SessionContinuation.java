/*
 * Continuation state for suspending SessionService.awaitSession; it keeps a Session and the
 * resumed result between calls.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public int stateLabel;

    public final SessionService owner;

    public Session session;
    public Object result;

    public SessionContinuation(SessionService service, ContinuationImpl continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks to awaitSession that it is being resumed through this
        // continuation.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.awaitSession(null, this);
    }
}
