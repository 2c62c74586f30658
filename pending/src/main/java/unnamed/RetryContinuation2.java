package unnamed;

public final class RetryContinuation2 extends Continuation3 {
    public int label;
    public Object result;
    public final FirestoreRepository repository;

    public RetryContinuation2(FirestoreRepository flow, Continuation3 flowCollector) {
        super(flowCollector);
        this.repository = flow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label to mark a resume. saveMissionSteps is re-entered with null
        // arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveMissionSteps(null, null, null, null, this);
    }
}
