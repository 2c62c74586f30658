/*
 * Turns a long into its decimal text, e.g. -42 gives "-42".
 */
package unnamed;

public final class LongText {
    private LongText() {
    }

    public static String format(long value) {
        return String.valueOf(value);
    }
}
