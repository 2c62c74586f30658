// One Runnable type whose task is chosen by kind, as the app's merged lambdas are. Written from
// the callers in the build: kind 29 is SerialExecutor3's queue worker (the sequential executor's
// private QueueWorker, as the served Guava SequentialExecutor runs it); other kinds are not here.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class CompleteTask implements Runnable {
    public final int kind;
    public final Object owner;
    public Runnable task;

    public CompleteTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 29: {
                SerialExecutor3 executor = (SerialExecutor3) this.owner;
                try {
                    workOnQueue(executor);
                } catch (Error e) {
                    synchronized (executor.tasks) {
                        executor.runState = 1;
                    }
                    throw e;
                }
                return;
            }
        }
    }

    // Runs queued tasks until the queue is empty: state 4 while running, back to 1 when done.
    private void workOnQueue(SerialExecutor3 executor) {
        boolean interruptedDuringTask = false;
        boolean hasSetRunning = false;
        try {
            while (true) {
                synchronized (executor.tasks) {
                    if (!hasSetRunning) {
                        if (executor.runState == 4) {
                            return;
                        }
                        executor.sequence++;
                        executor.runState = 4;
                        hasSetRunning = true;
                    }
                    this.task = (Runnable) executor.tasks.poll();
                    if (this.task == null) {
                        executor.runState = 1;
                        return;
                    }
                }
                interruptedDuringTask |= Thread.interrupted();
                try {
                    this.task.run();
                } catch (RuntimeException e) {
                    Logger.getLogger(SerialExecutor3.class.getName()).log(Level.SEVERE, "Exception while executing runnable " + this.task, e);
                } finally {
                    this.task = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
