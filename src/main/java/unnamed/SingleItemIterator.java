/*
 * Iterator over exactly one stored item: hasNext stays true until next has returned the item once,
 * and after that next throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleItemIterator extends BaseIterator {
    public final Object item;
    public boolean consumed;

    public SingleItemIterator(Object item) {
        super(1);
        this.item = item;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.item;
    }
}
