// The copied ImmutableList again, under the name ArrayBackedList extends: the members that copy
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

    public abstract int copyIntoArray(Object[] dst);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();
}
