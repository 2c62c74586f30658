package unnamed;

public final class SuspendCallContinuation extends Continuation3 {
    public Object result;
    public int stateFlags;
    public final FirestoreRepository owner;

    public SuspendCallContinuation(FirestoreRepository owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.recordRoundAnswer(null, 0, false, 0L, 0, this);
    }
}
