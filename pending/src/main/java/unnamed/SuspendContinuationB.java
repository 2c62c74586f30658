package unnamed;

/**
 * Continuation of the suspending {@link ReminderNotifications#run} call.
 */
public final class SuspendContinuationB extends Continuation3 {
    public Object result;
    public int label;

    public SuspendContinuationB(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ReminderNotifications.run(null, this);
    }
}
