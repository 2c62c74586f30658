package unnamed;

/**
 * Text around a count, under the names its callers use: prefix, the number, then suffix, so
 * 3, "Day ", " · done today" gives "Day 3 · done today". The count is written as it is; the
 * suffix carries the plural.
 */
public abstract class PluralFormatter {

    public static String format(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    public static String join(int count, String prefix, String suffix) {
        return format(count, prefix, suffix);
    }

    public static String countPhrase(int count, String prefix, String suffix) {
        return format(count, prefix, suffix);
    }

    /**
     * A builder holding first, second and third, then the count and fourth, for a message the
     * caller goes on to append to: 4, "Expected ", "x", " at index ", ", but was '" gives
     * "Expected x at index 4, but was '".
     */
    public static StringBuilder buildIndexed(int count, String first, String second, String third, String fourth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(count);
        builder.append(fourth);
        return builder;
    }

    public static StringBuilder phraseWithCount(int count, String first, String second, String third, String fourth) {
        return buildIndexed(count, first, second, third, fourth);
    }

    /** value * multiplier / divisor + addend in int arithmetic, as in a capacity that grows by half plus one. */
    public static int multiplyDivideAdd(int value, int multiplier, int divisor, int addend) {
        return value * multiplier / divisor + addend;
    }
}
