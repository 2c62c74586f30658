package unnamed;

/** Data class hashCode step over an int field, field first: (value + result) * prime. */
public abstract class IntMix {
    public static int addInt(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }
}
