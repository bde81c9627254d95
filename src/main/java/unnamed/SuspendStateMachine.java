/*
 * Resumption object for owner.k: its fields keep values across suspension, and invokeSuspend
 * stores the resumed value, sets the sign bit of label, and calls owner.k(null, this) again.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public if1 pending;
    public h cursor;
    public LinkedHashMap state;
    public String key;
    public int count;
    public Object result;
    public int label;
    public final h owner;

    public SuspendStateMachine(h owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.k(null, this);
    }
}
