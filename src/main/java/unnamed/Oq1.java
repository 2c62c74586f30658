package unnamed;

import kotlin.text.StringsKt;

/** The string helpers under the name some callers use: StringUtils's, and this. */
public final class Oq1 extends StringUtils {

    private Oq1() {
    }

    /**
     * The text without its first and last lines where those are blank, and without the indent
     * that all its other non-blank lines share (trimIndent).
     */
    public static String b(String text) {
        return StringsKt.trimIndent(text);
    }
}
