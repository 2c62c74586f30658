package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that loads SafetyPlan with the captured context; each create() yields a fresh
 * copy carrying the same context.
 */
public final class StartupTask2 extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context context;

    public StartupTask2(Context context, Continuation2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new StartupTask2(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupTask2) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result holds a failure, so load is skipped.
        ResultKt.throwOnFailure(obj);
        SafetyPlan.load(this.context);
        return Unit2.INSTANCE;
    }
}
