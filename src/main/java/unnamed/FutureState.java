// For the bundled copy of an AbstractFuture's AtomicHelper (AtomicHelper, with its Waiter WaiterNode): the served
// AbstractResolvableFuture keeps its helper, value, listeners and waiters private or package-private, and the copy's own
// future is in no file. The copy only names it as the parameter type of its abstract methods, so it has no members.
package unnamed;

public abstract class FutureState {
}
