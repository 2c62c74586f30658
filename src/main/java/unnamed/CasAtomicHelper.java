/*
 * Compare-and-set on the three slots of an AtomicState, each done while holding the state object's
 * monitor, plus plain writes of a wait node's next link and thread. Every swap compares by
 * reference, so an equal but distinct object does not match.
 */
package unnamed;

public final class CasAtomicHelper extends ShapeComparator {
    public CasAtomicHelper() {
    }

    @Override
    public final boolean equalsWaiters(AtomicState state, Waiter expect, Waiter update) {
        // Because the lock is the state object itself, every writer of these slots must take this
        // same monitor for the swap to stay atomic.
        synchronized(state) {
            Waiter oldValue = state.waiter;
            boolean z = (oldValue == expect);
            if (z) {
                state.waiter = update;
            }
            return z;
        }
    }

    @Override
    public final boolean equalsObjects(AtomicState state, Object expect, Object update) {
        synchronized(state) {
            Object oldValue = state.value;
            boolean z = (oldValue == expect);
            if (z) {
                state.value = update;
            }
            return z;
        }
    }

    @Override
    public final boolean equalsGroups(AtomicState state, WaitNode expect, WaitNode update) {
        synchronized(state) {
            WaitNode oldValue = state.waitNode;
            boolean z = (oldValue == expect);
            if (z) {
                state.waitNode = update;
            }
            return z;
        }
    }

    @Override
    public final void copyFields(WaitNode node, WaitNode newValue) {
        node.next = newValue;
    }

    @Override
    public final void registerThread(WaitNode node, Thread newValue) {
        node.thread = newValue;
    }
}
