package unnamed;

import kotlin.text.StringsKt;

/** The string helpers under the name some callers use: StringUtils's, and this. */
public final class StringOps extends StringUtils {

    private StringOps() {
    }

    /** Every occurrence of old replaced by replacement. */
    public static String replaceAll(String text, String old, String replacement) {
        return StringsKt.replace(text, old, replacement, false);
    }
}
