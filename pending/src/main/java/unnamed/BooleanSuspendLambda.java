package unnamed;

public final class BooleanSuspendLambda extends SuspendLambda implements TwoArgSuspendFunction {
    public boolean enabled;

    public BooleanSuspendLambda(int i, Continuation2 completion) {
        super(i, completion);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object result) {
        // The flag is read before throwOnFailure, but a failed result still throws rather than
        // yielding it.
        boolean enabled = this.enabled;
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(enabled);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // Each call builds a fresh instance, so the field is never shared between invocations.
        BooleanSuspendLambda lambda = new BooleanSuspendLambda(2, continuation);
        lambda.enabled = (Boolean) value;
        return lambda;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object value, Object continuation) {
        Boolean bool = ((Boolean) value).booleanValue();
        return ((BooleanSuspendLambda) create(bool, (Continuation2) continuation)).invokeSuspend(Unit2.INSTANCE);
    }
}
