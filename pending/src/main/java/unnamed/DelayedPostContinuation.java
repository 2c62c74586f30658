package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class DelayedPostContinuation extends SuspendBlock implements TwoArgSuspendFunction {
    public final long delayMs;

    public DelayedPostContinuation(long delayMs, Continuation2 completion) {
        super(2, completion);
        this.delayMs = delayMs;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new DelayedPostContinuation(this.delayMs, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the body at once. The scope passed in is not used.
        DelayedPostContinuation continuation = (DelayedPostContinuation) create((CoroutineScope) value, (Continuation2) completion);
        Unit2 unit = Unit2.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        long delayMs = this.delayMs;
        // Only a positive delay posts the action. A zero or negative delay posts nothing.
        if (delayMs > 0L) {
            PartnerSync sync = PartnerSync.INSTANCE;
            PartnerSync.postAction(new MultiCaseAction(delayMs, 7));
        }
        return Unit2.INSTANCE;
    }
}
