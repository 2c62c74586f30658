package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that switches speaking off if it is currently on.
 */
public final class FlagCheckCoroutine extends SuspendingLambda implements TwoArgSuspendFunction {
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each call builds a fresh instance with arity 2 and the given continuation.
        return new FlagCheckCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagCheckCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultSupport.throwOnFailure(obj);
        // setSpeaking runs only on a change from speaking to not speaking, never when speaking is
        // already off.
        if (((LiveRoomState) RoomManager.uiState.getValue()).isSpeaking) {
            RoomManager instance = RoomManager.INSTANCE;
            RoomManager.setSpeaking(false);
        }
        return Unit2.INSTANCE;
    }

    public FlagCheckCoroutine(int i, Continuation2 continuation) {
        super(i, continuation);
    }
}
