/*
 * Wraps a boolean in a two-argument suspend function that returns that same boolean, boxed, at
 * once. invoke goes through create to build a fresh instance with the flag set, then runs
 * invokeSuspend on it with Unit, so each call leaves the receiver unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BooleanSuspendLambda extends SuspendLambda implements TwoArgSuspendFunction {
    public boolean enabled;

    public BooleanSuspendLambda(int i, Continuation completion) {
        super(i, completion);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object result) {
        boolean enabled = this.enabled;
        // The failure check runs before the flag is returned; invoke always passes Unit, so on
        // that path it never throws.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(enabled);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BooleanSuspendLambda lambda = new BooleanSuspendLambda(2, continuation);
        lambda.enabled = (Boolean) value;
        return lambda;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object value, Object continuation) {
        // A null value throws NullPointerException during unboxing, before any instance is built.
        Boolean bool = ((Boolean) value).booleanValue();
        return ((BooleanSuspendLambda) create(bool, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
