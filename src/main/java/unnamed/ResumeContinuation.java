/*
 * Resumes a suspended SuspendTask: invokeSuspend stores the resumed value and re-enters
 * owner.execute with this same object, which carries result and label between calls.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final SuspendTask owner;
    public Object result;
    public int label;

    public ResumeContinuation(SuspendTask owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // execute reads the resumed value from this field, so it must be stored before the call
        // below.
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
