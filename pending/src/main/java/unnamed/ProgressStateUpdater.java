package unnamed;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressStateUpdater extends Js1 implements Sf0 {
    public final int initial;
    public final MutableState state;
    public final ReadingPlan plan;

    public ProgressStateUpdater(ReadingPlan readingPlan, int initial, MutableState mutableState, xP continuation) {
        this.plan = readingPlan;
        this.initial = initial;
        this.state = mutableState;
        super(2, continuation);
    }

    @Override
    public final xP create(Object obj, xP continuation) {
        // The scope argument is not kept.
        return new ProgressStateUpdater(this.plan, this.initial, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressStateUpdater) create((CoroutineScope) obj, (xP) obj2)).invokeSuspend(rA1.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Eq2.a(obj);
        // Only a state still reading 0 is seeded, so a value already set survives reruns. A null
        // plan leaves the state untouched.
        if (this.plan != null && TogetherScreensKt.readIntState(this.state) == 0) {
            this.state.setValue(jq2.i(this.initial, 1, this.plan.size));
        }
        return rA1.a;
    }
}
