/*
 * Implements MetadataAccessor for a collection with no entries. size is 0, lookup by key returns
 * null, and any positional read throws IndexOutOfBoundsException.
 */
package unnamed;

/**
 * Empty metadata collection object.
 */
public final class EmptyMetadataAccessor extends MetadataAccessor {

    /**
     * The class has no fields, so this one instance can serve every caller.
     */
    public static final EmptyMetadataAccessor INSTANCE = new EmptyMetadataAccessor();

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final KeyToken getKey(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final Object getValue(KeyToken key) {
        // A lookup by key reports absence with null instead of throwing, unlike the index-based
        // reads.
        return null;
    }

    @Override
    public final Object getValueAt(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }
}
