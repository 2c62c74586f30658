package unnamed;

/**
 * One step of a data class hashCode over an int field: the field's hash is added to the running
 * result before multiplying, (value + result) * prime, with overflow wrapping. The callers name the
 * same step differently; every form takes the field first, the running result second.
 */
public abstract class IntHasher {
    public static int hashCombineInt(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    public static int combine(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    public static int mix(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    public static int addInt(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    public static int hashInt(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    public static int hashCombine(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    public static int hash(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    public static int appendIntHash(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    /** A builder holding prefix followed by the number, for a message such as "byteCount < 0: 5". */
    public static StringBuilder concat(long value, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        return builder;
    }
}
