/*
 * Coroutine body that reloads temperature readings for the given Context. invoke builds a fresh
 * copy through create and runs its invokeSuspend with Unit, which rethrows a failed resume result
 * and then calls TemperatureLog.loadReadings. The coroutine scope argument is only cast, never
 * stored.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContextRefreshTask extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context context;

    public ContextRefreshTask(Context context, Continuation continuation2) {
        super(2, continuation2);
        this.context = context;
    }

    /**
     * Each start gets a new instance bound to the same Context and the caller's continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ContextRefreshTask(this.context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow readings = TemperatureLog.mutableReadings;
        TemperatureLog.loadReadings(this.context);
        return Unit.INSTANCE;
    }
}
