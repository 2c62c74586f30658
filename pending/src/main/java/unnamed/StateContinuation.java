package unnamed;

public final class StateContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final CachedConfigStore owner;

    public StateContinuation(CachedConfigStore cachedConfigStore, Continuation3 continuation3) {
        super(continuation3);
        this.owner = cachedConfigStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateConfig(null, this);
    }
}
