// The collection library's ImmutableList once more, under the name the copied entry lists extend
// (PackedEntryList, an ImmutableEntrySet's list of entries), written from their callers:
// copyIntoArray writes the elements from an offset and returns the offset past the last.
package unnamed;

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
}
