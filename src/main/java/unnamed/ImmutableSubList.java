/*
 * Read-only window of length elements starting at offset inside another ImmutableListBase2. It
 * shares the source's backing array rather than copying it.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ImmutableSubList extends ImmutableListBase2 {
    public final ImmutableListBase2 source;

    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableListBase2 immutableListBase, int i, int i2) {
        super(4);
        this.source = immutableListBase;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        // With offset 3 and length 4, get(2) passes the check and reads source index 5; get(4) is
        // rejected.
        Preconditions.checkElementIndex(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final int internalArrayEnd() {
        // Both bounds shift the source's own start by offset, so the window stays correct even
        // when the source is itself offset into the array.
        return this.source.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.source.internalArrayStart() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final ImmutableListBase subList(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, this.length);
        ImmutableListBase2 immutableListBase = this.source;
        int i3 = this.offset;
        // Slices are re-based onto the source rather than wrapping this view, so views never nest:
        // subList(1, 3) with offset 3 becomes source.subList(4, 6).
        return immutableListBase.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
