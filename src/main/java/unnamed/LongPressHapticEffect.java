/*
 * Coroutine body that fires a long-press haptic when the UI state holds a latest value. invoke
 * makes a fresh copy through create, carrying over the haptics handle and the state, then runs
 * invokeSuspend once with Unit.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import unnamed.HapticFeedbackType;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LongPressHapticEffect extends SuspendLambda implements TwoArgSuspendFunction {
    public final HapticFeedback $haptics;
    public final State<PrayerLiveState> $uiState;

    public LongPressHapticEffect(HapticFeedback hapticFeedback, State<PrayerLiveState> state, Continuation continuation2) {
        super(2, continuation2);
        this.$haptics = hapticFeedback;
        this.$uiState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        return new LongPressHapticEffect(this.$haptics, this.$uiState, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LongPressHapticEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any work is done; the body has no suspension point,
        // so it finishes in this single step.
        ResultKt.throwOnFailure(result);
        // The state is read when the coroutine runs, not when it was created, so a null latest at
        // that moment skips the haptic.
        if (this.$uiState.getValue().latest != null) {
            ComposeBridgeMembersKt.performHapticFeedback_CdsT49E(this.$haptics, HapticFeedbackType.Companion.getLongPress_5zf0vsI());
        }
        return Unit.INSTANCE;
    }
}
