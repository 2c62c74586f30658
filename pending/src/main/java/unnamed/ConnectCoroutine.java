/*
 * Continuation for RoomConnectKt.connect: invokeSuspend saves the resumed value, sets the sign bit
 * of labelState, and re-enters connect with this object, which carries state between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectCoroutine extends ContinuationImpl {
    public ApiClient stateHolder;
    public io.livekit.android.room.RTCEngine room;
    public Object result;
    public int labelState;

    public ConnectCoroutine(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return RoomConnectKt.connect(null, null, this);
    }
}
