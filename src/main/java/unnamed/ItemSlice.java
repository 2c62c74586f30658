/*
 * Yields the source's items at zero-based positions startIndex through endIndex minus one,
 * counting positions as the iterator walks the source. The leading items are skipped lazily, on
 * the first hasNext or next call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The Kotlin standard library's internal SubSequence, for the copy's sequences (ItemCollection):
 * the items of source from startIndex up to endIndex.
 */
public final class ItemSlice implements ItemCollection {
    public final ItemCollection source;
    public final int startIndex;
    public final int endIndex;

    public ItemSlice(ItemCollection source, int startIndex, int endIndex) {
        this.source = source;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Iterator iterator() {
        final Iterator iterator = this.source.iterator();
        return new Iterator() {
            int position;

            private void drop() {
                // Stops at startIndex or when the source runs out, so later calls skip nothing.
                while (this.position < ItemSlice.this.startIndex && iterator.hasNext()) {
                    iterator.next();
                    this.position++;
                }
            }

            @Override
            public boolean hasNext() {
                drop();
                return this.position < ItemSlice.this.endIndex && iterator.hasNext();
            }

            @Override
            public Object next() {
                drop();
                // With startIndex 2 and endIndex 4, this returns the items at positions 2 and 3,
                // then throws on the third call.
                if (this.position >= ItemSlice.this.endIndex) {
                    throw new NoSuchElementException();
                }
                this.position++;
                return iterator.next();
            }
        };
    }
}
