/*
 * Walks ints from first toward last by step and stops after returning the value equal to last.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator
        extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // The range is empty when step points away from last, as with first 5, last 1, step 2;
        // then hasMore starts false and next is set to last.
        boolean hasMore;
        if (this.step > 0) {
            hasMore = first <= last;
        } else {
            hasMore = first >= last;
        }

        this.hasMore = hasMore;
        this.next = this.hasMore ? first : this.last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Returning last ends the walk; a later call finds hasMore false and throws
        // NoSuchElementException. For (1, 7, 3) the values are 1, 4, 7.
        if (value == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }

            this.hasMore = false;
        } else {
            this.next += this.step;
        }

        return value;
    }
}
