/*
 * A RunnableFuture that runs a Callable through an InterruptibleTask held in runner, and clears
 * that reference after run or cancellation handling. On cancellation with interruption it swaps
 * the worker thread recorded in the task for a Blocker and interrupts that thread. It then marks
 * the task DONE and unparks the thread if the task had been marked parked. describe reports the
 * task while the reference is still set.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class CancellableTask extends FutureTaskBase implements RunnableFuture {
  public volatile InterruptibleTask runner;

  @Override
  public final String describe() {
    InterruptibleTask task = this.runner;
    if (task != null) {
      return SpacerHelper.concat("task=[", task.toString(), "]");
    }
    return super.describe();
  }

  // Interrupts the running thread when the future was cancelled with interruption.
  @Override
  public final void onCancel() {
    Thread thread;
    Object withdrawer = this.value;
    if ((withdrawer instanceof CancelState) && ((CancelState) withdrawer).isCancelled) {
      InterruptibleTask task = this.runner;
      if (task != null) {
        TaskMarker parked = InterruptibleTask.PARKED;
        TaskMarker done = InterruptibleTask.DONE;
        Runnable runnable = (Runnable) task.get();
        if (runnable instanceof Thread) {
          Blocker blocker = new Blocker(task);
          Blocker.setOwner(blocker, Thread.currentThread());
          // The compare-and-set succeeds only while the task still records that same thread, so a
          // task that has moved past it is not interrupted.
          if (task.compareAndSet(runnable, blocker)) {
            try {
              thread = (Thread) runnable;
              thread.interrupt();
            } catch (Throwable th) {
              // The task is marked DONE even if interrupt throws, so a parked worker is still
              // woken before the exception propagates.
              if ((Runnable) task.getAndSet(done) == parked) {
                LockSupport.unpark((Thread) runnable);
              }
              throw th;
            }
            if ((Runnable) task.getAndSet(done) == parked) {
              LockSupport.unpark(thread);
            }
          }
        }
      }
    }
    this.runner = null;
  }

  public CancellableTask(Callable callable) {
    this.runner = new InterruptibleTask(this, callable);
  }

  @Override
  public final void run() {
    InterruptibleTask task = this.runner;
    if (task != null) {
      task.run();
    }
    this.runner = null;
  }
}
