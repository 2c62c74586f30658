package unnamed;

import kotlin.text.StringsKt;

/** The string helpers under the name some callers use: StringUtils's, and this. */
public final class StringExtensions extends StringUtils {

    private StringExtensions() {
    }

    /** The text without any of the characters at either end. */
    public static String trimChars(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }
}
