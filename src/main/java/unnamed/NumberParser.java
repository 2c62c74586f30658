package unnamed;

import kotlin.text.StringsKt;

/**
 * The string helpers under the name some callers use: StringUtils's, and these. The parse helpers
 * read a decimal number and give null for text that is not one.
 */
public final class NumberParser extends StringUtils {

    private NumberParser() {
    }

    /** Every occurrence of old replaced by replacement. */
    public static String replace(String text, String old, String replacement) {
        return StringsKt.replace(text, old, replacement, false);
    }

    /**
     * Whether text from thisOffset on and other from otherOffset on agree for length characters;
     * the ints come first, as the callers pass them.
     */
    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String text, String other,
                                        boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseInt(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Long parseLong(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Long parseNumber(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
