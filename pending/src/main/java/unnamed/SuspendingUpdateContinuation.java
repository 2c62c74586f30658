package unnamed;

public final class SuspendingUpdateContinuation extends Continuation3 {
    public StateHolder holder;
    public Object result;
    public int labelFlags;

    public SuspendingUpdateContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in labelFlags marks a resumption, telling collectAndAggregate to continue
        // with result.
        this.labelFlags |= Integer.MIN_VALUE;
        return RecordAggregator.collectAndAggregate(null, null, null, this);
    }
}
