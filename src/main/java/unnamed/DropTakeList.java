/*
 * Presents an ItemCollection lazily through a count-based view that either skips or keeps leading
 * items, and folds later drop and take calls into one new view or slice over the same source where
 * it can, instead of stacking wrappers.
 */
package unnamed;

import java.util.Iterator;

public final class DropTakeList implements ItemCollection, SliceableMarker {
    public final int count;
    public final ItemCollection source;
    // 0 skips the first count items of source, 1 keeps only the first count items
    public final int kind;

    public DropTakeList(ItemCollection itemCollection, int i, int i2) {
        this.kind = i2;
        switch (i2) {
            case 1:
                this.source = itemCollection;
                this.count = i;
                // A negative count throws IllegalArgumentException for both kinds; zero is
                // accepted.
                if (!(i >= 0)) {
                    throw new IllegalArgumentException(ComposeNodeUpdater.concat("count must be non-negative, but was ", i, '.').toString());
                }
                break;
            default:
                this.source = itemCollection;
                this.count = i;
                if (!(i >= 0)) {
                    throw new IllegalArgumentException(ComposeNodeUpdater.concat("count must be non-negative, but was ", i, '.').toString());
                }
                break;
        }
    }

    @Override 
    public final ItemCollection drop(int n) {
        int i = this.kind;
        if (i != 0) {
            // For kind 1, n at or above count returns this view unchanged; a smaller n gives a
            // kind-1 view over the source with count n.
            return n >= this.count ? this : new DropTakeList(this.source, n, 1);
        }
        int i2 = this.count;
        // Example: count 3 and n 4 give a slice of the source from 3 to 7; if the sum overflows to
        // a negative int, this view is wrapped instead.
        int i3 = i2 + n;
        return i3 < 0 ? new DropTakeList(this, n, 1) : new ItemSlice(this.source, i2, i3);
    }

    @Override 
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The byte argument selects the other IteratorWrapper constructor, used for kind
                // 1.
                return new IteratorWrapper(this);
            default:
                return new IteratorWrapper(this, (byte) 0);
        }
    }

    @Override 
    public final ItemCollection take(int n) {
        int i = this.kind;
        if (i != 0) {
            int i2 = this.count;
            // For kind 1 with count 5: n 2 gives a slice from 2 to 5, and n 5 or more gives the
            // empty collection.
            return n >= i2 ? EmptyItems.INSTANCE : new ItemSlice(this.source, n, i2);
        }
        int i3 = this.count + n;
        // Counts add up: count 2 and n 3 give one kind-0 view with count 5 over the source; on int
        // overflow this view is wrapped instead.
        return i3 < 0 ? new DropTakeList(this, n, 0) : new DropTakeList(this.source, i3, 0);
    }
}
