/*
 * Wraps the reminder-state build as a two-argument suspend block over a coroutine scope and a
 * continuation, and catches anything the build throws.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Builds the reminder snapshot; a failure while building yields null. */
public final class SafeLoadCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
    public final AppState request;

    public final boolean forceRefresh;

    public final Context context;

    public SafeLoadCoroutine(Context context, AppState request, boolean forceRefresh, Continuation p) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, p);
        this.context = context;
        this.request = request;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Continuation create(Object runnable, Continuation p) {
        // Each create makes a fresh instance with the same captured context, request and flag, and
        // records the scope on it.
        Continuation safeLoadCoroutine = new SafeLoadCoroutine(context, request, forceRefresh, p);
        ((SafeLoadCoroutine) safeLoadCoroutine).scope = runnable;
        return safeLoadCoroutine;
    }


    public Object scope;

    @Override
    public Object invoke(Object p1, Object p2) {
        // Runs the body at once on a new instance, so one SafeLoadCoroutine can be invoked many
        // times.
        return ((SafeLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineScope scope0 = (CoroutineScope) scope;
        // Rethrows if the incoming result is a failure. Otherwise the result is not used.
        ResultKt.throwOnFailure(result);
        Context appContext = context;
        AppState outerState = request;
        boolean force = forceRefresh;
        Object computed;
        try {
            computed = RhythmReminderManager.buildState(appContext, outerState, force);
        } catch (Throwable t) {
            // Wrapping the throwable in Failure lets the return line turn any exception or error
            // into null.
            computed = new Failure(t);
        }
        return computed instanceof Failure ? null : computed;
    }
}
