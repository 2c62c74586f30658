package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that refreshes the safety plan for the given context. */
public final class ContextCoroutine extends Js1 implements Sf0 {
    public final Context context;

    public ContextCoroutine(Context context, xP continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final xP create(Object value, xP continuation) {
        return new ContextCoroutine(context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ContextCoroutine coroutine = (ContextCoroutine) create((CoroutineScope) scope, (xP) continuation);
        rA1 unit = rA1.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Eq2.a(result);
        SafetyPlan.refresh(this.context);
        return rA1.a;
    }
}
