package unnamed;

public final class ResumeContinuation extends Continuation3 {
    public final CloudBackup owner;
    public Object result;
    public int label;

    public ResumeContinuation(CloudBackup owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit on label marks this as a resume when readFileContent is re-entered
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        Object obj = owner.readFileContent(null, null, null, this);
        return obj == PP.COROUTINE_SUSPENDED ? obj : new db1(obj);
    }
}
