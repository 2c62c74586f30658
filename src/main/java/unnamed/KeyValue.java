package unnamed;

/**
 * Pairs a key with its navigation argument. Neither field can be reassigned.
 */
public final class KeyValue {
    public final String key;
    public final androidx.navigation.NavArgument value;

    public KeyValue(String key, androidx.navigation.NavArgument value) {
        this.key = key;
        this.value = value;
    }
}
