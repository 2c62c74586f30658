package unnamed;

public final class SuspendResumeContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final FetchByNameOperation owner;

    public SuspendResumeContinuation(FetchByNameOperation owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.fetchByName(null, this);
        if (object == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return object;
        }
        return new ResultBox(object);
    }
}
