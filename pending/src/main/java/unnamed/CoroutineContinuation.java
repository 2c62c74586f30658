package unnamed;

public final class CoroutineContinuation extends Continuation3 {
    public String key;
    public String name;
    public String tag;
    public DataSource source;
    public Object result;
    public int label;
    public final FirestoreRepository owner;

    public CoroutineContinuation(FirestoreRepository owner, Continuation3 frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        this.label |= Integer.MIN_VALUE;

        Object loaded = this.owner.load(null, null, null, this);

        return loaded;
    }
}
