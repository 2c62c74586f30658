/*
 * Coroutine body that turns speaking off in RoomManager when the current live room state has the
 * microphone enabled. invoke creates a fresh instance for each call and runs it with Unit as the
 * resume value.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlagCheckCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagCheckCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reads one snapshot of uiState; when micEnabled is false nothing is changed.
        if (((LiveRoomState) RoomManager.uiState.getValue()).micEnabled) {
            RoomManager instance = RoomManager.INSTANCE;
            RoomManager.setSpeaking(false);
        }
        return Unit.INSTANCE;
    }

    public FlagCheckCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
