package unnamed;

/**
 * The copy's metadata collection (Flogger's backend.Metadata under the copy's member names:
 * getValue(key) finds a value by key, getValueAt(index) reads one by position).
 */
public abstract class MetadataAccessor {
    public abstract int size();

    public abstract KeyToken getKey(int index);

    public abstract Object getValue(KeyToken key);

    public abstract Object getValueAt(int index);
}
