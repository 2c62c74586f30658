package unnamed;

public final class ConnectCoroutine extends Continuation3 {
    public ApiClient stateHolder;
    public io.livekit.android.room.a room;
    public Object result;
    public int labelState;

    public ConnectCoroutine(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return RoomConnectKt.connect(null, null, this);
    }
}
