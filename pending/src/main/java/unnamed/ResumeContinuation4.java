package unnamed;

public final class ResumeContinuation4 extends Continuation3 {
    public int label;
    public final FirestoreRepository owner;
    public Object result;

    public ResumeContinuation4(FirestoreRepository firestoreRepository, Continuation3 continuation3) {
        super(continuation3);
        this.owner = firestoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
