// For the bundled copy of Guava's TrustedListenableFutureTask (CancellableTask): its InterruptibleTask
// and TrustedFutureInterruptibleTask are package-private, so the copy constructs the two as one, over
// the future and its callable. Only what the copy calls: the run that records the running thread and
// waits out an interrupt in progress, the DONE and PARKED markers, and toString.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

public final class InterruptibleTask extends AtomicReference<Runnable> implements Runnable {
    public static final TaskMarker DONE = new TaskMarker();
    public static final TaskMarker PARKED = new TaskMarker();
    private static final int MAX_BUSY_WAIT_SPINS = 1000;

    public final CancellableTask future;
    public final Callable callable;

    public InterruptibleTask(CancellableTask future, Callable callable) {
        this.future = future;
        callable.getClass();
        this.callable = callable;
    }

    @Override
    public final void run() {
        Thread currentThread = Thread.currentThread();
        if (!compareAndSet(null, currentThread)) {
            return;
        }
        boolean run = !future.isDone();
        Object result = null;
        Throwable error = null;
        try {
            if (run) {
                result = callable.call();
            }
        } catch (Throwable t) {
            if (t instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            error = t;
        } finally {
            if (!compareAndSet(currentThread, DONE)) {
                waitForInterrupt(currentThread);
            }
            if (run) {
                if (error == null) {
                    future.set(result);
                } else {
                    future.setException(error);
                }
            }
        }
    }

    // The canceller holds a Blocker here while it interrupts this thread; spin, then park, until it is done.
    private void waitForInterrupt(Thread currentThread) {
        boolean restoreInterruptedBit = false;
        int spinCount = 0;
        Runnable state = get();
        Blocker blocker = null;
        while (state instanceof Blocker || state == PARKED) {
            if (state instanceof Blocker) {
                blocker = (Blocker) state;
            }
            spinCount++;
            if (spinCount > MAX_BUSY_WAIT_SPINS) {
                if (state == PARKED || compareAndSet(state, PARKED)) {
                    restoreInterruptedBit = Thread.interrupted() || restoreInterruptedBit;
                    LockSupport.park(blocker);
                }
            } else {
                Thread.yield();
            }
            state = get();
        }
        if (restoreInterruptedBit) {
            currentThread.interrupt();
        }
    }

    @Override
    public final String toString() {
        Runnable state = get();
        String result;
        if (state == DONE) {
            result = "running=[DONE]";
        } else if (state instanceof Blocker) {
            result = "running=[INTERRUPTED]";
        } else if (state instanceof Thread) {
            result = "running=[RUNNING ON " + ((Thread) state).getName() + "]";
        } else {
            result = "running=[NOT STARTED YET]";
        }
        return result + ", " + callable;
    }
}
