/*
 * Coroutine body that seeds a Compose int state from a reading plan. If a plan exists and the
 * state still reads 0, it sets the state to the initial value clamped to the range 1 to the plan's
 * day count. Otherwise it does nothing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProgressStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int initial;
    public final MutableState state;
    public final ReadingPlan plan;

    public ProgressStateUpdater(ReadingPlan readingPlan, int initial, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.plan = readingPlan;
        this.initial = initial;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy carrying the same plan, initial value and state with the
        // new continuation, and invoke runs that copy.
        return new ProgressStateUpdater(this.plan, this.initial, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // The zero check keeps a value that is already chosen from being overwritten.
        if (this.plan != null && TogetherScreensKt.readIntState(this.state) == 0) {
            // With days 30, an initial 0 becomes 1, 45 becomes 30 and 12 stays 12. coerceIn throws
            // IllegalArgumentException if days is below 1.
            this.state.setValue(kotlin.ranges.RangesKt.coerceIn(this.initial, 1, this.plan.days));
        }
        return Unit.INSTANCE;
    }
}
