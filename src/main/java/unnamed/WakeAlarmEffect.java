/*
 * A two-argument suspend lambda that runs one step: invoke builds a fresh instance through create
 * and runs invokeSuspend, which calls checkAlarmNotification once and, if that suspends, is
 * resumed later with label 1 to finish with Unit.
 */
package unnamed;

import com.alvalio.app.ui.WakeAlarmActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The effect WakeAlarmActivity starts once its content shows: closes the activity when no alarm is
 * active and its notification is gone (checkAlarmNotification).
 */
public final class WakeAlarmEffect extends SuspendLambda implements TwoArgSuspendFunction {
    public final WakeAlarmActivity activity;
    /**
     * Step counter: 0 before the check is called, 1 once it has been called.
     */
    public int label;

    public WakeAlarmEffect(WakeAlarmActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WakeAlarmEffect(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs on a new instance, so runs never share a label.
        return ((WakeAlarmEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so a resume after suspension enters case 1 instead of
                // running the check again.
                this.label = 1;
                if (WakeAlarmEffectKt.checkAlarmNotification(this.activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure the suspended check resumed with is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
