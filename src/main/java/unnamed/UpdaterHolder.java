// For the bundled copy of WaiterNode: the served AbstractFuture keeps its waiter-thread updater private.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class UpdaterHolder {
    public static final AtomicReferenceFieldUpdater threadUpdater =
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread");
}
