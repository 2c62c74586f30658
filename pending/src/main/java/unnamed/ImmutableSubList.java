package unnamed;

public final class ImmutableSubList extends ImmutableListBase4 {
    public final ImmutableListBase4 source;

    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableListBase4 immutableListBase, int i, int i2) {
        super(4);
        this.source = immutableListBase;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        g02.a(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final int internalArrayEnd() {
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
    public final ImmutableListBase4 subList(int i, int i2) {
        g02.c(i, i2, this.length);
        ImmutableListBase4 immutableListBase = this.source;
        int i3 = this.offset;
        return immutableListBase.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
