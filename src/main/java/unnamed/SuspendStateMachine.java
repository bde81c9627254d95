/*
 * Resumption object for owner.call: its fields keep values across suspension, and invokeSuspend
 * stores the resumed value, sets the sign bit of label, and calls owner.call(null, this) again.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public PendingItem pending;
    public SuspendCallOwner cursor;
    public LinkedHashMap state;
    public String key;
    public int count;
    public Object result;
    public int label;
    public final SuspendCallOwner owner;

    public SuspendStateMachine(SuspendCallOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.call(null, this);
    }
}
