package unnamed;

import kotlin.text.StringsKt;

/** The string helpers under the name some callers use: StringUtils's, and these. */
public final class TextOps extends StringUtils {

    private TextOps() {
    }

    /** Every occurrence of old replaced by replacement. */
    public static String replace(String text, String old, String replacement) {
        return StringsKt.replace(text, old, replacement, false);
    }

    /** The text without the character at either end, however often it repeats there. */
    public static String trimChar(String text, char c) {
        return StringsKt.trim(text, new char[] {c});
    }
}
