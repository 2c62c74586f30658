package unnamed;

public final class FlowCollectorContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public FlowCollectorContinuation(MappingCollector lambdaFlow, Continuation2 completion) {
        super(completion);
        this.flow = lambdaFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
