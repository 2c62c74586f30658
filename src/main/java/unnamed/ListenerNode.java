// For the bundled copy of an AbstractFuture's AtomicHelper (AtomicHelper): the served AbstractResolvableFuture's Listener is
// private. The copy only names it as the parameter type of casListeners, so it has no members.
package unnamed;

public final class ListenerNode {
}
