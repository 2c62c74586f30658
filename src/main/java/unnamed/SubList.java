/*
 * View of a contiguous range of a parent AbstractEntryList, defined by an offset into the parent
 * and a length. Reads and nested ranges are bounds-checked against the view's own length, then
 * shifted by offset and delegated to the parent. The view therefore shares the parent's backing
 * array.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class SubList extends AbstractEntryList
{
    public final transient int length;
    public final AbstractEntryList parent;
    public final transient int offset;

    @Override
    public final Object get(final int n) {
        Preconditions.checkElementIndex(n, this.length);
        return this.parent.get(n + this.offset);
    }

    @Override
    public final AbstractEntryList subList(final int n, final int n2) {
        Preconditions.checkPositionIndexes(n, n2, this.length);
        // Nested ranges go straight to the parent with both ends shifted, so views never chain.
        // For example, subList(1, 3) on a view at offset 4 asks the parent for 5 to 7.
        return this.parent.subList(n + this.offset, n2 + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    @Override
    public final Object[] array() {
        return this.parent.array();
    }

    @Override
    public final int arrayEnd() {
        // Exclusive end in the backing array: the parent's start plus offset plus length.
        return this.parent.arrayStart() + this.offset + this.length;
    }

    /**
     * The constructor checks nothing, so offset plus length must fit within the parent.
     */
    public SubList(final AbstractEntryList parent, final int offset, final int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }
}
