/*
 * Declares five abstract operations over AtomicState, Waiter, WaitNode and Thread arguments; three
 * return a boolean and two return nothing.
 */
package unnamed;

public abstract class ShapeComparator {
    public abstract boolean equalsWaiters(AtomicState o, Waiter first, Waiter second);

    public abstract boolean equalsObjects(AtomicState o, Object first, Object second);

    public abstract boolean equalsGroups(AtomicState o, WaitNode next, WaitNode key);

    public abstract void copyFields(WaitNode op, WaitNode next);

    public abstract void registerThread(WaitNode o, Thread thread);

}
