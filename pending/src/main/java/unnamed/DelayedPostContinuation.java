/*
 * A two-argument suspend lambda that, when run, hands PartnerSync a MultiCaseAction carrying its
 * delay, but only for a positive delay. create copies the delay into a fresh instance bound to the
 * given completion. invoke goes through create and then runs invokeSuspend straight away with
 * Unit, so each call works on its own copy.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DelayedPostContinuation extends SuspendLambda implements TwoArgSuspendFunction {
    public final long delayMs;

    public DelayedPostContinuation(long delayMs, Continuation completion) {
        super(2, completion);
        this.delayMs = delayMs;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedPostContinuation(this.delayMs, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The scope argument is only cast and passed to create; the body never reads it.
        DelayedPostContinuation continuation = (DelayedPostContinuation) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        long delayMs = this.delayMs;
        // A delay of zero or below posts nothing and the lambda just returns Unit.
        if (delayMs > 0L) {
            PartnerSync sync = PartnerSync.INSTANCE;
            PartnerSync.postAction(new MultiCaseAction(delayMs, 7));
        }
        return Unit.INSTANCE;
    }
}
