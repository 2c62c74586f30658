/*
 * Exponential backoff for a repeated operation. Each schedule call cancels any pending call, waits
 * out the jittered delay minus the time since lastAttemptTime, and enqueues the operation through
 * the executor. It then grows the delay by 1.5, kept between minBackoff and the ceiling.
 */
package unnamed;

import java.util.Date;

public final class RetryBackoff {
    public final BackgroundTaskType policy;
    public final long minBackoff;
    public final long maxBackoff;
    public final TaskSpec executor;
    public long currentDelay;
    public long lastAttemptTime;
    public long ceilingBackoff;
    public ConnectivityTimer pendingCall;

    public RetryBackoff(TaskSpec executor, BackgroundTaskType policy, long minBackoff, long maxBackoff) {
        this.executor = executor;
        this.policy = policy;
        this.minBackoff = minBackoff;
        this.maxBackoff = maxBackoff;
        this.ceilingBackoff = maxBackoff;
        this.lastAttemptTime = new Date().getTime();
        this.currentDelay = 0L;
    }

    public final void schedule(Runnable operation) {
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
        // Jitter moves the delay up to half of it either way, so 1000 ms becomes 500 to 1500 ms.
        long delayWithJitter = currentDelay + ((long) ((Math.random() - 0.5d) * currentDelay));
        long timeSinceLastAttempt = Math.max(0L, new Date().getTime() - lastAttemptTime);
        // Elapsed time counts toward the wait, and the result is never negative: 1200 ms jittered
        // with 800 ms elapsed leaves 400 ms.
        long remainingBackoff = Math.max(0L, delayWithJitter - timeSinceLastAttempt);
        if (currentDelay > 0) {
            LogUtil.log(1, RetryBackoff.class.getSimpleName(), "Backing off for %d ms (base delay: %d ms, delay with jitter: %d ms, last attempt: %d ms ago)", remainingBackoff, Long.valueOf(currentDelay), Long.valueOf(delayWithJitter), Long.valueOf(timeSinceLastAttempt));
        }
        DispatchTask dispatchTask = new DispatchTask(0, this, operation);
        pendingCall = executor.enqueueAfterDelay(policy, remainingBackoff, dispatchTask);
        long newDelay = (long) (currentDelay * 1.5d);
        currentDelay = newDelay;
        // The first call runs with no delay, and because 0 * 1.5 is 0 the delay then rises to
        // minBackoff. With a 1000 ms minimum it then grows to 1500, 2250 and so on, up to the
        // ceiling.
        if (newDelay < minBackoff) {
            currentDelay = minBackoff;
        } else if (newDelay > ceilingBackoff) {
            currentDelay = ceilingBackoff;
        }
        ceilingBackoff = maxBackoff;
    }
}
