/*
 * Implements Executor in one of three modes, chosen by the constructor and recorded in kind. Kinds
 * 0 and 1 run tasks one at a time. In those kinds, execute queues a wrapped task under lock, and
 * drainNext hands the queue head to the delegate, leaving running null once the queue is empty so
 * the next execute starts it again. Kind 2 forwards each task to a given executor and, when that
 * throws, cancels a token source or fails a TaskCompletionSource before rethrowing.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor4 implements Executor {
    /**
     * Holds the delegate ExecutorService or Executor in kinds 0 and 1, and the CancellationToken
     * in kind 2.
     */
    public final Object delegate;
    public final int kind;
    public final Object lock;
    /**
     * Holds an ArrayDeque of pending wrapped tasks in kinds 0 and 1, and the target Executor in
     * kind 2.
     */
    public final Object queue;
    /**
     * Holds the task last handed to the delegate, or null when idle. In kind 2 it holds the
     * CancellationTokenSource.
     */
    public Object running;

    public SerialExecutor4(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
        this.kind = 2;
        this.queue = executor;
        this.delegate = cancellationToken;
        this.running = cancellationTokenSource;
        this.lock = taskCompletionSource;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    ((ArrayDeque) this.queue).add(new FilterTask(21, this, runnable));
                    if (this.running == null) {
                        drainNext();
                    }
                }
                return;
            case 1:
                synchronized (this.lock) {
                    ((ArrayDeque) this.queue).offer(new DispatchTask(runnable, this));
                    if (this.running == null) {
                        drainNext();
                    }
                }
                return;
            default:
                Executor executor = (Executor) this.queue;
                try {
                    executor.execute(runnable);
                    return;
                } catch (RuntimeException e) {
                    // If cancellation was already requested, a failed hand-off cancels the source
                    // instead of reporting the exception. Either way the exception is rethrown to
                    // the caller.
                    if (((CancellationToken) this.delegate).isCancellationRequested()) {
                        ((CancellationTokenSource) this.running).cancel();
                    } else {
                        ((TaskCompletionSource) this.lock).setException(e);
                    }
                    throw e;
                }
        }
    }

    public void drainNext() {
        Object obj;
        switch (this.kind) {
            case 0:
                // Kind 0 takes no lock here, so it relies on being called while lock is held, as
                // execute does.
                Runnable runnable = (Runnable) ((ArrayDeque) this.queue).poll();
                this.running = runnable;
                if (runnable != null) {
                    ((ExecutorService) this.delegate).execute(runnable);
                    return;
                }
                return;
            default:
                synchronized (this.lock) {
                    obj = ((ArrayDeque) this.queue).poll();
                    this.running = (Runnable) obj;
                    if (obj != null) {
                        ((Executor) this.delegate).execute((Runnable) obj);
                    }
                }
                return;
        }
    }

    public SerialExecutor4(ExecutorService executorService) {
        this.kind = 0;
        this.delegate = executorService;
        this.queue = new ArrayDeque();
        this.lock = new Object();
    }

    public SerialExecutor4(Executor executor) {
        this.kind = 1;
        this.delegate = executor;
        this.queue = new ArrayDeque();
        this.lock = new Object();
    }
}
