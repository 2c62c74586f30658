package unnamed;

public final class ContinuationWrapper extends Continuation3 {
    public int flags;
    public final FirestoreRepository owner;
    public Object result;

    public ContinuationWrapper(FirestoreRepository firestoreRepository, Continuation3 continuation) {
        super(continuation);
        this.owner = firestoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.setChurchName(null, null, this);
    }
}
