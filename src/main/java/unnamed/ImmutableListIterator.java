/*
 * Read-only bidirectional ListIterator over a List. A cursor sits between elements: next reads at
 * the cursor and then moves it right, and previous moves it left and then reads. The list size is
 * captured once at construction, so hasNext does not see later changes to the list's length. add
 * and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends BaseIterator implements ListIterator {

    public final int size;
    public int cursor;
    public final List list;

    public ImmutableListIterator(List list, int i) {
        super(11);
        int listSize = list.size();
        // The start position may equal the size. With 3 elements, i = 3 is accepted and hasNext is
        // false at once, while i = 4 or i = -1 throws.
        if (i < 0 || i > listSize) {
            throw new IndexOutOfBoundsException(IndexMessages.positionIndex(i, listSize, "index"));
        }
        this.size = listSize;
        this.cursor = i;
        this.list = list;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: with cursor 0, element 0 is returned and cursor becomes 1.
        int r = this.cursor;
        this.cursor = r + 1;
        return getElement(r);
    }

    @Override public final int nextIndex() {
        return this.cursor;
    }

    @Override public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: with cursor 2, cursor becomes 1 and element 1 is returned, so next
        // followed by previous returns the same element.
        int r =
                this.cursor - 1;
        this.cursor = r;
        return getElement(r);
    }

    @Override public final int previousIndex() {
        // Returns -1 when the cursor is at the start, as ListIterator requires.
        return
                this.cursor - 1;
    }

    @Override public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
