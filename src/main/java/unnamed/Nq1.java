package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** The string helpers under the name some callers use: StringUtils's, and these. */
public final class Nq1 extends StringUtils {

    private Nq1() {
    }

    /** Mask bit 4 leaves limit at its default, 0 (no limit). */
    public static List<String> R(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static List<String> Q(CharSequence text, char[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static boolean t(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** The text before the first delimiter, or all of it when there is none. */
    public static String Y(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String U(char delimiter, String text, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** The last n characters. */
    public static String v(int n, String text) {
        return StringsKt.takeLast(text, n);
    }
}
