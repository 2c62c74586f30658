/*
 * Wraps a ListIterator over a TrackedList's underlying list, and every positional call runs
 * refresh() before going to the delegate. add also tells the owning list when it gains its first
 * element: it checks isEmpty before inserting and calls onAdded only if the list was empty at that
 * point.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class TrackedListIterator extends ListWrapper implements ListIterator {
    public final TrackedList owner;

    public TrackedListIterator(TrackedList owner) {
        super(owner, (byte) 0);
        this.owner = owner;
    }

    public TrackedListIterator(TrackedList owner, int index) {
        // Starts the delegate at the given index of the owner's list, so the first next() returns
        // the element at that index.
        super(owner, ((List) owner.list).listIterator(index), (byte) 0);
        this.owner = owner;
    }

    @Override
    public final void add(Object o) {
        TrackedList owner = this.owner;
        boolean empty = owner.isEmpty();

        this.refresh();
        ((ListIterator) this.delegate).add(o);
        ValueCollectionSource mapValueView = (ValueCollectionSource) owner.source;
        if (empty) {
            owner.onAdded();
        }
    }

    @Override
    public final boolean hasPrevious() {
        this.refresh();
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        this.refresh();
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        this.refresh();
        return ((ListIterator) this.delegate).previous();
    }

    @Override
    public final int previousIndex() {
        this.refresh();
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(Object o) {
        this.refresh();
        ((ListIterator) this.delegate).set(o);
    }
}
