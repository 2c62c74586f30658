/*
 * A suspend lambda, launched with a coroutine scope, that fires one long-press haptic feedback on
 * the captured HapticFeedback and completes. create builds a fresh instance around the same
 * haptics object, and the scope argument is not kept.
 */
package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import unnamed.HapticFeedbackType;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HapticLongPressEffect extends SuspendLambda implements TwoArgSuspendFunction {
    public final HapticFeedback $haptics;

    public HapticLongPressEffect(HapticFeedback hapticFeedback, Continuation continuation2) {
        super(2, continuation2);
        this.$haptics = hapticFeedback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HapticLongPressEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new HapticLongPressEffect(this.$haptics, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before any feedback is triggered.
        ResultKt.throwOnFailure(obj);
        ComposeBridgeMembersKt.performHapticFeedback_CdsT49E(this.$haptics, HapticFeedbackType.Companion.getLongPress_5zf0vsI());
        return Unit.INSTANCE;
    }
}
