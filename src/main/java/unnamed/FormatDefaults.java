package unnamed;

import java.util.Locale;

/** Flogger's MessageUtils.FORMAT_LOCALE, which it keeps package-private: written from the copy's callers. */
public final class FormatDefaults {
    public static final Locale LOCALE = Locale.ROOT;
}
