/*
 * A coroutine body, launched in a CoroutineScope, that sets a captured Compose boolean state back
 * to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetFlagCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
    public final MutableState flagState;

    public ResetFlagCoroutine(MutableState state, Continuation continuation2) {
        super(2, continuation2);
        this.flagState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The scope passed as obj is not kept, because the body never uses it.
        return new ResetFlagCoroutine(this.flagState, continuation2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResetFlagCoroutine resetFlagCoroutine = (ResetFlagCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        // Runs the body to completion in this call, since nothing in it suspends.
        resetFlagCoroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Set set = FriendStreakUiKt.getMilestoneDays();
        // Writing false to the MutableState triggers recomposition of anything that reads it.
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
