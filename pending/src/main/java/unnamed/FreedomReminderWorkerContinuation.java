package unnamed;

import com.alvalio.app.data.FreedomReminderWorker;

public final class FreedomReminderWorkerContinuation extends Continuation3 {
    public Object result;
    public int continuationState;
    public final FreedomReminderWorker worker;

    public FreedomReminderWorkerContinuation(FreedomReminderWorker worker, Continuation3 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return this.worker.runReminder(this);
    }
}
