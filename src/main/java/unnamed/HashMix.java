package unnamed;

import java.util.Set;

/** Data class hashCode steps: (hash of the field + result) * prime. */
public abstract class HashMix {
    public static int addLong(int result, int prime, long value) {
        return (Long.hashCode(value) + result) * prime;
    }

    /** The set's own hashCode, so equal sets hash alike in any order. */
    public static int addHash(Set value, int result, int prime) {
        return (value.hashCode() + result) * prime;
    }
}
