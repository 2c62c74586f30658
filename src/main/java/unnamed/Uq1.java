package unnamed;

import kotlin.text.StringsKt;

/** The string helpers under the name some callers use: StringUtils's, and these. */
public final class Uq1 extends StringUtils {

    private Uq1() {
    }

    /** Every occurrence of old replaced by replacement. */
    public static String l(String text, String old, String replacement) {
        return StringsKt.replace(text, old, replacement, false);
    }

    public static boolean n(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** The text as a decimal int, or null when it is not one. */
    public static Integer p(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** Whether the two strings are equal, ignoring case when asked. */
    public static boolean h(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
