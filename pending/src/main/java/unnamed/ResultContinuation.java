package unnamed;

public final class ResultContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final ResultSource this$0;

    public ResultContinuation(ResultSource resultSource, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = resultSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object objC = this.this$0.fetch(null, null, this);
        return objC == PP.COROUTINE_SUSPENDED ? objC : new db1(objC);
    }
}
