package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlinx.coroutines.CoroutineScope;

public final class HapticLongPressEffect extends Js1 implements TwoArgSuspendFunction {
    public final HapticFeedback $haptics;

    public HapticLongPressEffect(HapticFeedback hapticFeedback, Continuation2 continuation2) {
        super(2, continuation2);
        this.$haptics = hapticFeedback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HapticLongPressEffect) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(rA1.a);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new HapticLongPressEffect(this.$haptics, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Eq2.a(obj);
        this.$haptics.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
        return rA1.a;
    }
}
