// The copied ImmutableCollection under the names of the second ImmutableList copy
// (ImmutableListBase3, WindowedList): toArrayInto is ImmutableCollectionBase's copyInto;
// getBackingArray and its start and end index are the library's backing-array accessors, with the
// library's defaults for a list that keeps no array. The int is the copy's kind number, unused.
package unnamed;

public abstract class ImmutableCollectionBase3 extends ImmutableCollectionBase {
    public ImmutableCollectionBase3(int kind) {
    }

    @Override
    public int copyInto(Object[] dst) {
        return toArrayInto(dst);
    }

    public int toArrayInto(Object[] dst) {
        return super.copyInto(dst);
    }

    public Object[] getBackingArray() {
        return null;
    }

    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }
}
