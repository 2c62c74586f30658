package unnamed;

import kotlin.text.StringsKt;

/** The string helpers under the name some callers use: StringUtils's, and this. */
public final class StringChecks extends StringUtils {

    private StringChecks() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
