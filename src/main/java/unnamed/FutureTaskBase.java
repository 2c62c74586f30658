// For the bundled copy of Guava's NeverSuccessfulListenableFutureTask (ExecutionTask): its base,
// AbstractFuture.TrustedFuture, is package-private, and AbstractFuture keeps its atomic helper and complete() private.
// Built on AbstractFutureBase, the AbstractFuture piece whose value and waiting it shares. Only what the copy calls:
// helper.casCause is the helper's casValue, releaseWaiters is complete(), describe is pendingToString (null unless a
// task overrides it, as for any future that is not scheduled). TrustedListenableFutureTask's copy (CancellableTask)
// extends it too.
package unnamed;

public abstract class FutureTaskBase extends AbstractFutureBase {
    public static final Helper helper = new Helper();

    public String describe() {
        return null;
    }

    // Wakes the threads waiting in get(), then runs the done hook.
    public static void releaseWaiters(FutureTaskBase future) {
        synchronized (future) {
            future.notifyAll();
        }
        future.onCancel();
    }

    /** Compare-and-set of the value, done under a lock on the future, as AbstractFutureBase completes it. */
    public static final class Helper {
        public boolean casCause(FutureTaskBase future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }
}
