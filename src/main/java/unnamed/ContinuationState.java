/*
 * Holds the resumable state of one suspending call in SuspendHandler, and re-enters that handler
 * when the call resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public FlowReference flow;
    public int label;
    public final SuspendHandler owner;
    public Object result;
    public boolean started;

    public ContinuationState(SuspendHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored and the sign bit of label is set, with the other bits unchanged,
        // before handle is called with null and this object, so handle sees the state that was
        // just updated.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
