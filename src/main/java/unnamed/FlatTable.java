package unnamed;

/**
 * A FlatBuffers table of the copy (TableMapReader reads its name and value strings, or its key,
 * mode and vectors), one class for several table kinds.
 */
public final class FlatTable extends Table {
    public final int kind;

    public FlatTable(int kind) {
        this.kind = kind;
    }
}
