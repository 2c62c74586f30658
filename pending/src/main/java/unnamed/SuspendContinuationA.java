package unnamed;

/**
 * Continuation of the suspending {@link FirestoreRepository#addCyclePost} call.
 */
public final class SuspendContinuationA extends Continuation3 {
    public final FirestoreRepository owner;

    public SuspendContinuationA(FirestoreRepository owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.addCyclePost(null, null, this);
    }
}
