/*
 * A two-argument suspend lambda that, when it runs, calls start() on the session of the
 * RoomSession it captured and returns whatever start() returns.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CoroutineTask extends SuspendLambda implements TwoArgSuspendFunction {
    public final RoomSession holder;

    public CoroutineTask(RoomSession holder, Continuation continuation2) {
        super(2, continuation2);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion2) {
        return new CoroutineTask(this.holder, completion2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is rethrown here, before the session is touched.
        ResultKt.throwOnFailure(obj);
        return this.holder.session.start();
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance through create and then runs its body with Unit as the
        // resume value.
        return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
