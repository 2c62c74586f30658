// The collection library's ImmutableList once more, under the name the copied entry lists extend
// (PackedEntryList, an ImmutableEntrySet's list of entries): copyIntoArray writes the elements from
// an offset and returns the offset past the last; subList and the backing-array accessors serve the
// copied SubList.
package unnamed;

import com.google.common.base.Preconditions;

public abstract class AbstractEntryList extends ImmutableListBase {
    @Override
    public int copyInto(Object[] dst) {
        return copyIntoArray(0, dst);
    }

    public int copyIntoArray(int offset, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    // A full range gives this list itself; any other range a SubList view of it (offset and length).
    @Override
    public AbstractEntryList subList(int start, int end) {
        Preconditions.checkPositionIndexes(start, end, size());
        int length = end - start;
        if (length == size()) {
            return this;
        }
        return new SubList(this, start, length);
    }

    // The library's backing-array accessors: a list keeping no array of its own has none, and no
    // bounds in one.
    public Object[] array() {
        return null;
    }

    public int arrayStart() {
        throw new UnsupportedOperationException();
    }

    public int arrayEnd() {
        throw new UnsupportedOperationException();
    }
}
