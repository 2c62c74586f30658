package unnamed;

public final class MultiFieldContinuation extends Continuation3 {
    public String name;
    public int state;
    public float start;
    public int pos;
    public Object result;
    public int label;

    public MultiFieldContinuation(xP continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        PlaybackController controller = PlaybackController.INSTANCE;
        return PlaybackController.speakSentence(null, this);
    }
}
