package unnamed;

import java.util.Locale;

/** Flogger's MessageUtils.FORMAT_LOCALE, which it keeps package-private. */
public final class FormatDefaults {
    public static final Locale LOCALE = Locale.ROOT;
}
