package unnamed;

public final class FlowCollectContinuation extends Continuation3 {
    public Object result;
    public int continuationState;
    public final StateFlowMapper flow;

    public FlowCollectContinuation(StateFlowMapper stateFlowMapper, Continuation2 continuation) {
        super(continuation);
        this.flow = stateFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
