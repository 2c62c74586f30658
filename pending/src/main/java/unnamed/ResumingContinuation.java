package unnamed;

public final class ResumingContinuation extends Continuation3 {
    public Object result;
    public int suspendFlags;
    public final FirestoreRepository repository;

    public ResumingContinuation(FirestoreRepository firestoreRepository, Continuation3 continuation3) {
        super(continuation3);
        this.repository = firestoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.setFamilyRelay(null, null, this);
    }
}
