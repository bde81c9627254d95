package unnamed;

public final class SuspendState extends ContinuationBase {
    public BootstrapContext context;
    public BootstrapOptions options;
    public BootstrapScope scope;
    public BootstrapHandle handle;
    public BootstrapStep step;
    public Object result;
    public int label;
    public final AppBootstrap owner;

    public SuspendState(AppBootstrap owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initializeComponents(null, null, null, null, null, null, false, this);
    }
}
