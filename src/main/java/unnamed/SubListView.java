// The collection library's ImmutableList.SubList, the view ImmutableListBase.subList returns:
// length elements of the list, starting at offset.
package unnamed;

import com.google.common.base.Preconditions;

/**
 * A read-only view onto part of the backing list. All reads are forwarded to that list, shifted by
 * offset.
 */
public final class SubListView extends ImmutableListBase {
    public final transient int offset;
    public final transient int length;
    public final ImmutableListBase list;

    public SubListView(ImmutableListBase list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length, not the backing list's size, so indices past the
        // view's end fail. With offset 2, index 1 reads backing index 3.
        Preconditions.checkElementIndex(index, this.length);
        return this.list.get(index + this.offset);
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        // Bounds are checked in view positions, then shifted by offset and taken from the backing
        // list: with offset 2, subList(1, 3) asks list for 3 to 5.
        return this.list.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
