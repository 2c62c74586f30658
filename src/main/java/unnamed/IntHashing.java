package unnamed;

/**
 * The int-stored enum and hash helpers under the name some callers use: StringFormats's, and
 * these. Each is one step of a hash code: the running hash plus the int's, times the multiplier.
 */
public final class IntHashing extends StringFormats {

    private IntHashing() {
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int accumulate(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
