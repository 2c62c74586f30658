package unnamed;

public final class ResultContinuation2 extends Continuation3 {
    public Object result;
    public FetchByNameOperation session;
    public DisplayNameHolder request;
    public Object token;
    public int stateBits;
    public final ResultSource repository;

    public ResultContinuation2(ResultSource repository2, Continuation3 continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.token = obj;
        this.stateBits |= Integer.MIN_VALUE;
        Object fetched = this.repository.fetch(null, null, null, this);
        if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetched;
        }
        return new Result(fetched);
    }
}
