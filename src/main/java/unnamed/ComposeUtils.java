package unnamed;

import java.util.Set;

/**
 * Data class hashCode and toString steps. A hash step adds the field's hash to the running result
 * and then multiplies, (hash + result) * prime.
 */
public abstract class ComposeUtils {
    public static int hashCombineLong(int result, int prime, long value) {
        return (Long.hashCode(value) + result) * prime;
    }

    public static int hashLong(int result, int prime, long value) {
        return (Long.hashCode(value) + result) * prime;
    }

    public static int appendLongHash(int result, int prime, long value) {
        return (Long.hashCode(value) + result) * prime;
    }

    /** The set's own hashCode, so two sets with the same elements hash alike in any order. */
    public static int hashCombineSet(Set set, int result, int prime) {
        return (set.hashCode() + result) * prime;
    }

    /** prefix, the number and suffix as one string, e.g. "verse_" + 1700000000000 + ".png". */
    public static String concatWithLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the four parts in order to what the builder holds and returns the whole text. */
    public static String joinFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }
}
