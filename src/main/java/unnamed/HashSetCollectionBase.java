// The collection library's ImmutableCollection once more, under the name the copied hash set
// (ImmutableHashSet, RegularImmutableSet) extends: copyIntoArray is ImmutableCollectionBase's
// copyInto; getArray and its start and end are the library's backing-array accessors, with the
// library's defaults for a collection that keeps no array. The int is the copy's kind number,
// unused.
package unnamed;

public abstract class HashSetCollectionBase extends ImmutableCollectionBase {
    public HashSetCollectionBase(int kind) {
    }

    @Override
    public int copyInto(Object[] dst) {
        return copyIntoArray(dst);
    }

    public int copyIntoArray(Object[] dst) {
        return super.copyInto(dst);
    }

    public Object[] getArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }
}
