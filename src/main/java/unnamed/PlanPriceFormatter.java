package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Predicates over a captured value. Kind 4 matches queued safety actions of the same action as the
 * captured one, which BoundedListUtils.appendAndTrim drops before queueing its replacement.
 */
public final class PlanPriceFormatter implements Function1 {
    public final Object captured;
    public final int kind;

    public PlanPriceFormatter(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((SafetyOp) item).action.equals(((SafetyOp) this.captured).action);
    }
}
