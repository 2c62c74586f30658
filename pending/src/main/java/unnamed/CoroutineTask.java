package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineTask extends SuspendLambda implements TwoArgSuspendFunction {
    public final RoomSession holder;

    public CoroutineTask(RoomSession holder, Continuation2 continuation2) {
        super(2, continuation2);
        this.holder = holder;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion2) {
        return new CoroutineTask(this.holder, completion2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return this.holder.session.start();
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CoroutineTask) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit2.INSTANCE);
    }
}
