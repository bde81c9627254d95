package unnamed;

public final class TimedContinuation extends ContinuationBase {
    public int stateLabel;

    public final TimedOperation owner;

    public Object result;
    public long offset;

    public TimedContinuation(TimedOperation operation, ContinuationBase continuation) {
        super(continuation);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= 0x80000000;
        return this.owner.awaitTimed(0L, null, this);
    }
}
