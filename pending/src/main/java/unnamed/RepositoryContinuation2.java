package unnamed;

public final class RepositoryContinuation2 extends Continuation3 {
    public final FirestoreRepository repository;

    public RepositoryContinuation2(FirestoreRepository repository, Continuation3 completion) {
        super(completion);
        this.repository = repository;
    }


    public Object result;

    public int resumeState;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // On resume, the arguments after the continuation are passed as null, null and false. The
        // values from the first call are not stored in this object.
        return repository.saveTestimonyPrayer(this, null, null, false);
    }
}
