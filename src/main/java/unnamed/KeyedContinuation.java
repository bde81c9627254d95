package unnamed;

public final class KeyedContinuation extends ContinuationBase {
    public String key;
    public int stateLabel;

    public final KeyedLoader owner;

    public Object result;

    public KeyedContinuation(KeyedLoader loader, ContinuationBase continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws SuspendException {
        this.result = obj;
        this.stateLabel |= 0x80000000;
        return this.owner.loadByKey(null, this);
    }
}
