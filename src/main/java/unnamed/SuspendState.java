/*
 * Resumption object for AppBootstrap.buildEnvironment, the owner's one suspending call with six
 * values and a flag: it records the value it is resumed with, sets the sign bit of label, and calls
 * buildEnvironment again with itself as the continuation. The five values the call keeps while it
 * waits are held untyped: which of its values they are is not known.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public Object context;
    public Object options;
    public Object scope;
    public Object handle;
    public Object step;
    public Object result;
    public int label;
    public final AppBootstrap owner;

    public SuspendState(AppBootstrap owner, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildEnvironment(null, null, null, null, null, null, false, this);
    }
}
