/*
 * Implements the atomic operations of AtomicHelper with reflection-based field updaters bound to
 * fields named a, b and c on Node and OwnerState. Each method delegates to one static updater. The
 * get-and-set methods swap in a fixed marker and hand back the prior value. The lazy setters write
 * a Node's next link or thread with an ordered store that has no full fence. The three
 * compare-and-set methods route through authManager.compareAndSet, each with the updater for its
 * field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * {@link AtomicHelper} based on {@link AtomicReferenceFieldUpdater}.
 */
public final class AtomicReferenceHelper extends AtomicHelper {
  /** Updater for the thread of a Node */
  public static final AtomicReferenceFieldUpdater threadUpdater =
      AtomicReferenceFieldUpdater.newUpdater(Node.class, Thread.class, "a");
  /** Updater for the next Node of a Node */
  public static final AtomicReferenceFieldUpdater nodeNextUpdater =
      AtomicReferenceFieldUpdater.newUpdater(Node.class, Node.class, "b");
  /** Updater for the Node of an OwnerState */
  public static final AtomicReferenceFieldUpdater headUpdater =
      AtomicReferenceFieldUpdater.newUpdater(OwnerState.class, Node.class, "c");
  /** Updater for the Sentinel of an OwnerState */
  public static final AtomicReferenceFieldUpdater nodeWaiterUpdater =
      AtomicReferenceFieldUpdater.newUpdater(OwnerState.class, Sentinel.class, "b");
  /** Updater for the value of an OwnerState */
  public static final AtomicReferenceFieldUpdater nodeValueUpdater =
      AtomicReferenceFieldUpdater.newUpdater(OwnerState.class, Object.class, "a");

  @Override
  public final Sentinel getAndSetSentinel(Owner future) {
    Sentinel sentinel = Sentinel.SENTINEL;
    // getAndSet is atomic, so when several callers race only one of them receives the value that
    // was there before Sentinel.SENTINEL replaced it.
    return (Sentinel) nodeWaiterUpdater.getAndSet(future, sentinel);
  }

  @Override
  public final Node getAndSetNode(Owner future) {
    Node result = Node.EMPTY;
    // Node.EMPTY replaces the head in one atomic step, and the previous head is returned to this
    // caller alone.
    return (Node) headUpdater.getAndSet(future, result);
  }

  @Override
  public final void lazySetNext(Node node, Node next) {
    // lazySet keeps this write ordered after earlier writes but may delay when other threads see
    // it, so it is cheaper than a volatile set.
    nodeNextUpdater.lazySet(node, next);
  }

  @Override
  public final void lazySetThread(Node node, Thread newValue) {
    // The thread field gets the same ordered, possibly delayed write as the next link above.
    threadUpdater.lazySet(node, newValue);
  }

  @Override
  public final boolean compareAndSetSentinel(Owner future, Sentinel expected, Sentinel newValue) {
    // The updater argument picks which field the compare-and-set acts on. Here it is the sentinel
    // field, and true means newValue was stored.
    return authManager.compareAndSet(nodeWaiterUpdater, future, expected, newValue);
  }

  @Override
  public final boolean compareAndSetValue(OwnerState future, Object expected, Object newValue) {
    return authManager.compareAndSet(nodeValueUpdater, future, expected, newValue);
  }

  /**
   * Same delegation as the two methods above, using the head updater so the Node field of the
   * OwnerState is the one compared and replaced.
   */
  @Override
  public final boolean compareAndSetNode(OwnerState future, Node expect, Node update) {
    return authManager.compareAndSet(headUpdater, future, expect, update);
  }
}
