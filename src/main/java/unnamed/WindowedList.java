/*
 * Presents a read-only window of size elements starting at offset within another
 * ImmutableListBase3, shifting every index by offset and sharing the source's backing array. For
 * example, offset 3 and size 4 maps get(0) to source.get(3).
 */
package unnamed;

public final class WindowedList extends ImmutableListBase3 {
    public final transient int offset;
    public final ImmutableListBase3 source;
    public final transient int size;

    public WindowedList(ImmutableListBase3 source, int offset, int size) {
        super(0);
        this.source = source;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against the window size before shifting, so it cannot reach source
        // elements outside the window.
        IndexChecks.checkIndex(i, this.size);
        return this.source.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int getStartIndex() {
        return this.source.getStartIndex() + this.offset;
    }

    @Override
    public final int getEndIndex() {
        return this.source.getStartIndex() + this.offset + this.size;
    }

    @Override
    public final ImmutableListBase3 subList(int i, int i2) {
        // The range is checked against this window, then shifted by offset and handed to the
        // source, so the new list is built from the source rather than wrapping this window.
        IndexChecks.checkRange(i, i2, this.size);
        int i3 = this.offset;
        return this.source.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object[] getBackingArray() {
        return this.source.getBackingArray();
    }
}
