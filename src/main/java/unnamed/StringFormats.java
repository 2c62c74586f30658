package unnamed;

/**
 * Helpers for enum constants stored as ints, numbers written with a unit, hash steps and
 * toString endings.
 *
 * Many of the app's enums are kept as ints: 1 for the first constant, 2 for the second, and so
 * on, with 0 for none. ordinal and its synonyms turn such a value into the constant's position
 * (value - 1); values and its synonyms give all n values of an enum of n constants (1..n); compare
 * orders two values as the constants' order does. Where a caller passes an enum constant itself,
 * its position is its ordinal.
 */
public class StringFormats {

    protected StringFormats() {
    }

    // Positions of int-stored enum constants.

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int ordinal(Enum<?> constant) {
        return constant.ordinal();
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static int ordinalOf(Enum<?> constant) {
        return constant.ordinal();
    }

    public static int toIndex(int value) {
        return value - 1;
    }

    public static int toIndex(Enum<?> constant) {
        return constant.ordinal();
    }

    public static int levelIndex(int value) {
        return value - 1;
    }

    public static int methodIndex(int value) {
        return value - 1;
    }

    public static int methodOrdinal(int value) {
        return value - 1;
    }

    public static int methodCode(int value) {
        return value - 1;
    }

    public static int getMethodCode(int value) {
        return value - 1;
    }

    public static int methodToInvoke(int value) {
        return value - 1;
    }

    public static int toStateCode(int value) {
        return value - 1;
    }

    public static int kindOf(int value) {
        return value - 1;
    }

    public static int orderOf(int value) {
        return value - 1;
    }

    public static int choose(int value) {
        return value - 1;
    }

    /** The rank of a mucus type: its place in the order from least to most fertile. */
    public static Integer rank(int value) {
        return value - 1;
    }

    // Hash codes of int-stored enum constants.

    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }

    public static int intHash(int value) {
        return Integer.hashCode(value);
    }

    public static int hashOrdinal(int value) {
        return Integer.hashCode(value);
    }

    // All values of an int-stored enum of n constants.

    public static int[] values(int n) {
        int[] all = new int[n];
        for (int i = 0; i < n; i++) {
            all[i] = i + 1;
        }
        return all;
    }

    public static int[] enumValues(int n) {
        return values(n);
    }

    public static int[] valuesOf(int n) {
        return values(n);
    }

    public static int[] createArray(int n) {
        return values(n);
    }

    public static int[] range(int n) {
        return values(n);
    }

    public static int[] wetnessCodes(int n) {
        return values(n);
    }

    // Order of two int-stored constants: negative, zero or positive.

    public static int compare(int a, int b) {
        return a - b;
    }

    public static int compareLevel(int a, int b) {
        return a - b;
    }

    public static int isLoggable(int level, int minimum) {
        return level - minimum;
    }

    // A number followed by its unit, e.g. "5 days".

    public static String withSuffix(Object number, String suffix) {
        return number + suffix;
    }

    public static String numberWithSuffix(Object number, String suffix) {
        return number + suffix;
    }

    public static String concat(Object number, String suffix) {
        return number + suffix;
    }

    // One step of a hash code: the running hash plus the value's, times the multiplier.

    public static int hashWith(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashCombine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashWithMultiplier(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashObject(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    // The end of a toString: the last value and the closing character.

    public static String appendWith(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String wrap(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finishWith(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }
}
