// One Runnable type whose task is chosen by kind, as the app's lambdas of many kinds are. Kind 29 is
// SerialExecutor3's queue worker (the sequential executor's private QueueWorker, as the served
// Guava SequentialExecutor runs it); kind 2 is AutoScrollTouchListener's scroll step
// (AutoScrollHelper's private ScrollAnimationRunnable, as the served ListViewAutoScrollHelper runs
// it); kind 7 is DeferredSink's queued onReady (the runnable that gRPC's DelayedStream listener
// queues until it passes through); other kinds are not here.
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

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
            case 2: {
                scrollStep((AutoScrollTouchListener) this.owner);
                return;
            }
            case 7: {
                ((DeferredSink) this.owner).delegate.onReady();
                return;
            }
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

    // One frame of auto-scroll: starts the scroller on the first run, stops once it has ramped down
    // or the list cannot scroll further, and otherwise scrolls the list by the elapsed time times the
    // ramped speed, then posts itself for the next frame.
    private void scrollStep(AutoScrollTouchListener helper) {
        if (!helper.mIsRunning) {
            return;
        }
        FadeState sc = helper.scroller;
        if (helper.mActive) {
            helper.mActive = false;
            sc.startTime = AnimationUtils.currentAnimationTimeMillis();
            sc.holdUntil = -1L;
            sc.endTime = sc.startTime;
            sc.holdAlpha = 0.5f;
        }
        boolean finished = sc.holdUntil > 0L
                && AnimationUtils.currentAnimationTimeMillis() > sc.holdUntil + sc.holdDurationMs;
        if (finished || !helper.canScrollInDirection()) {
            helper.mIsRunning = false;
            return;
        }
        if (helper.mDown) {
            helper.mDown = false;
            // The list's own touch handling is cancelled once scrolling takes over.
            long time = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            helper.listView.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (sc.endTime == 0L) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        float value = sc.alphaAt(now);
        float scale = -4.0f * value * value + 4.0f * value;
        long elapsed = now - sc.endTime;
        sc.endTime = now;
        helper.listView.scrollListBy((int) (elapsed * scale * sc.endAlpha));
        helper.listView.postOnAnimation(this);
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
