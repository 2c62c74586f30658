// For the bundled copy of androidx.work's AbstractFuture helpers (ShapeComparator, its AtomicHelper; CasAtomicHelper,
// its SynchronizedHelper; WaitNode, its Waiter): the served AbstractFuture keeps ATOMIC_HELPER and the value, listeners
// and waiters fields private or package-private. Only what the copy's callers use.
package unnamed;

public abstract class FutureBase {
    public static final ShapeComparator atomicAccess = new CasAtomicHelper();
    public volatile Object value;
    public volatile Waiter waiter;
    public volatile WaitNode waitNode;
}
