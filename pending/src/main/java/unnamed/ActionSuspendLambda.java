package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ActionSuspendLambda extends Js1 implements ComposeBlock {
    public final ActionCallback2 $action;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ActionSuspendLambda actionSuspendLambda = (ActionSuspendLambda) create((CoroutineScope) scope, (Continuation2) continuation);
        rA1 unit = rA1.a;
        actionSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    public ActionSuspendLambda(ActionCallback2 action, Continuation2 continuation2) {
        super(2, continuation2);
        this.$action = action;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ActionSuspendLambda(this.$action, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Actions2.throwOnFailure(result);
        this.$action.invoke();
        return rA1.a;
    }
}
