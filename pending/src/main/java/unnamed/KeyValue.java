package unnamed;

/**
 * Pairs a key with its EntryValue. Neither field can be reassigned.
 */
public final class KeyValue {
    public final String key;
    public final EntryValue value;

    public KeyValue(String key, EntryValue value) {
        this.key = key;
        this.value = value;
    }
}
