/*
 * Fixed-size immutable list over an array and a count, where only the first count slots are
 * exposed, so copyIntoArray, get and size all work on that same prefix. EMPTY is one shared
 * zero-length instance.
 */
package unnamed;

public final class EmptyImmutableList extends ImmutableArrayBase {
    public static final EmptyImmutableList EMPTY = new EmptyImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int count;

    public EmptyImmutableList(Object[] objArr, int i) {
        super(1);
        this.elements = objArr;
        this.count = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.count;
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against count, not the array length, and a null slot then fails on
        // getClass instead of being returned.
        IndexChecker.checkIndex(i, this.count);
        Object obj = this.elements[i];
        obj.getClass();
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
