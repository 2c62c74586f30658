// The copied ImmutableList again, under the name ArrayBackedList and ArraySlice extend: the members that copy
// overrides, under its names (copyIntoArray is ImmutableListBase's copyInto; internalArray and its
// start and end are the library's backing-array accessors). The int is the copy's kind number,
// unused.
package unnamed;

public abstract class ImmutableListBase2 extends ImmutableListBase {
    public ImmutableListBase2(int kind) {
    }

    @Override
    public int copyInto(Object[] dst) {
        return copyIntoArray(dst);
    }

    // The library's defaults, for the lists that keep no backing array of their own (ArraySlice):
    // elements copied one by one, no array, and no array bounds.
    public int copyIntoArray(Object[] dst) {
        return super.copyInto(dst);
    }

    // The elements written from offset; returns the offset past the last.
    public int copyIntoArray(int offset, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }
}
