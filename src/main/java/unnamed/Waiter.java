// For the bundled copy of androidx.work's AbstractFuture helpers (ShapeComparator, CasAtomicHelper): the served
// AbstractFuture's Listener is private. The copy only compares and stores it, so it has no members.
package unnamed;

public final class Waiter {
}
