package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagCoroutine extends Js1 implements TwoArgSuspendFunction {
    public final MutableState flagState;

    public ResetFlagCoroutine(MutableState state, Continuation2 continuation2) {
        super(2, continuation2);
        this.flagState = state;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ResetFlagCoroutine(this.flagState, continuation2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResetFlagCoroutine resetFlagCoroutine = (ResetFlagCoroutine) create((CoroutineScope) p1, (Continuation2) p2);
        Unit2 result = Unit2.INSTANCE;
        resetFlagCoroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Eq2.a(obj);
        Set set = FriendStreakUi.milestoneDays;
        this.flagState.setValue(Boolean.FALSE);
        return Unit2.INSTANCE;
    }
}
