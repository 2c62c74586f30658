/*
 * Presents length elements of another list starting at offset, without copying. Element i is
 * source element i + offset, start and end indexes are stacked on the source's own start, and
 * subList slices source directly, so views of views never nest.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.List;
import java.util.Objects;

/** View of a range of another list, sharing its backing array. */
public final class SubImmutableList extends ImmutableListBase3 {
    public final ImmutableListBase3 source;
    public final transient int offset;
    public final transient int length;

    /**
     * offset and length are not checked against source; callers must keep offset + length within
     * the source's size.
     */
    public SubImmutableList(ImmutableListBase3 source, int offset, int length) {
        super(3);
        Objects.requireNonNull(source);
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        // Example: with offset 3 and length 4, get(1) returns source.get(4), and get(4) throws
        // IndexOutOfBoundsException.
        Preconditions.checkElementIndex(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final int getEndIndex() {
        // getEndIndex() and getStartIndex() bound this view inside the shared backing array, offset from the source's
        // own start.
        return this.source.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        // E.g. a source starting at 2, with offset 3 and length 4, gives start 5 and end 9.
        return this.source.getStartIndex() + this.offset;
    }

    @Override
    public final Object[] getBackingArray() {
        return this.source.getBackingArray();
    }

    public final ImmutableListBase3 subListOfSource(int fromIndex, int toIndex) {
        // The bounds must satisfy 0 <= from <= to <= length; with offset 3, subList(1, 3) becomes
        // source.subList(4, 6).
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        ImmutableListBase3 immutableListBase = this.source;
        int i3 = this.offset;
        return (ImmutableListBase3) immutableListBase.subList(fromIndex + i3, toIndex + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableListBase3 subList(int fromIndex, int toIndex) {
        return subListOfSource(fromIndex, toIndex);
    }
}
