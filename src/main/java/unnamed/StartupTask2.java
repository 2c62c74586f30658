/*
 * Coroutine body that loads the safety plan for the given context. Each invoke creates a fresh
 * instance through create, which carries the stored context with the new continuation. That
 * instance then runs the body immediately, which calls SafetyPlan.load and returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartupTask2 extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context context;

    public StartupTask2(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupTask2(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but otherwise unused.
        return ((StartupTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before SafetyPlan.load is called.
        ResultKt.throwOnFailure(obj);
        SafetyPlan.load(this.context);
        return Unit.INSTANCE;
    }
}
