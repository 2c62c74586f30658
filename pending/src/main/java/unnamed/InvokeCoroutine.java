package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeCoroutine extends SuspendLambdaBase implements TwoArgSuspendFunction {
    public final NullaryFunction action;

    public InvokeCoroutine(NullaryFunction action, Continuation2 p) {
        super(2, p);
        this.action = action;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 p) {
        return new InvokeCoroutine(this.action, p);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((InvokeCoroutine) create((CoroutineScope) object, (Continuation2) object2)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        action.invoke();
        return Unit2.INSTANCE;
    }
}
