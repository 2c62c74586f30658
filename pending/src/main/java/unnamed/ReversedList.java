/*
 * Presents another ImmutableListBase5 in reverse order by holding it and remapping each index n to
 * size - 1 - n. Searches swap roles, so indexOf uses the wrapped list's lastIndexOf and the
 * reverse. reverse returns the wrapped list itself, so reversing twice gives back the original
 * object.
 */
package unnamed;

public final class ReversedList extends ImmutableListBase5 {
    public final transient ImmutableListBase5 forward;

    public ReversedList(final ImmutableListBase5 forward) {
        super(2);
        this.forward = forward;
    }

    @Override
    public final boolean contains(final Object o) {
        return this.forward.contains(o);
    }

    @Override
    public final Object get(final int n) {
        IndexChecks2.checkElementIndex(n, this.forward.size());
        // With size 5, n = 0 reads forward index 4 and n = 4 reads forward index 0.
        return this.forward.get(this.forward.size() - 1 - n);
    }

    @Override
    public final int indexOf(final Object o) {
        // The first match counted from the front of the reversed view is the last match in the
        // wrapped list.
        final int lastIndexOf = this.forward.lastIndexOf(o);
        if (lastIndexOf >= 0) {
            return this.forward.size() - 1 - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(final Object o) {
        final int index = this.forward.indexOf(o);
        if (index >= 0) {
            return this.forward.size() - 1 - index;
        }
        return -1;
    }

    @Override
    public final ImmutableListBase5 reverse() {
        return this.forward;
    }

    @Override
    public final int size() {
        return this.forward.size();
    }

    @Override
    public final ImmutableListBase5 subList(final int n, final int n2) {
        IndexChecks2.checkPositionIndexes(n, n2, this.forward.size());
        // With size 5, the view range 1 to 3 maps to forward range 2 to 4, and that sublist is
        // reversed again.
        return this.forward.subList(this.forward.size() - n2, this.forward.size() - n).reverse();
    }
}
