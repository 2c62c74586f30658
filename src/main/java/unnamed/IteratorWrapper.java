package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The Kotlin standard library's DropSequence and TakeSequence iterators, for the copy's sequences
 * (DropTakeList). The one-argument constructor skips the first count items, the other yields at
 * most count items.
 */
public final class IteratorWrapper implements Iterator {
    public final boolean take;
    public final Iterator iterator;
    public int left;

    public IteratorWrapper(DropTakeList list) {
        this.take = false;
        this.iterator = list.source.iterator();
        this.left = list.count;
    }

    public IteratorWrapper(DropTakeList list, byte b) {
        this.take = true;
        this.iterator = list.source.iterator();
        this.left = list.count;
    }

    private void drop() {
        while (this.left > 0 && this.iterator.hasNext()) {
            this.iterator.next();
            this.left--;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.take) {
            return this.left > 0 && this.iterator.hasNext();
        }
        drop();
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        if (this.take) {
            if (this.left == 0) {
                throw new NoSuchElementException();
            }
            this.left--;
            return this.iterator.next();
        }
        drop();
        return this.iterator.next();
    }
}
