// For the bundled copy of Guava's TrustedListenableFutureTask (CancellableTask): the package-private
// InterruptibleTask.Blocker, which the canceller puts in the task while it interrupts the running
// thread, owned by the cancelling thread so that a parked runner shows who it waits on.
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class Blocker extends AbstractOwnableSynchronizer implements Runnable {
    public final InterruptibleTask task;

    public Blocker(InterruptibleTask task) {
        this.task = task;
    }

    @Override
    public void run() {}

    public static void setOwner(Blocker blocker, Thread thread) {
        blocker.setExclusiveOwnerThread(thread);
    }
}
