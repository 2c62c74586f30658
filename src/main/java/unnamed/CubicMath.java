package unnamed;

/**
 * Data class hashCode steps over an int field, field first: (value + result) * prime, with
 * overflow wrapping.
 */
public abstract class CubicMath {
    public static int combine(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    public static int hashCombine(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    public static int hashInt(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }
}
