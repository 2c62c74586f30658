/*
 * Resolves the platform default charset and a Shift_JIS charset once, at class load.
 * shiftJisCharset is left null when the runtime lacks that charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class CharsetDefaults {
    public static final Charset defaultCharset = Charset.defaultCharset();
    public static final Charset shiftJisCharset;

    static {
        Charset charset;
        Charset eucJpCharset;

        try {
            // Charset.forName throws UnsupportedCharsetException for a charset the runtime does
            // not support. That case stores null, so anything reading shiftJisCharset must check
            // for null first.
            charset = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException e) {
            charset = null;
        }
        shiftJisCharset = charset;

        try {
            Charset.forName("GB2312");
        } catch (UnsupportedCharsetException e) {
        }

        try {
            eucJpCharset = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException e) {
            eucJpCharset = null;
        }

        Charset shiftJis = CharsetDefaults.shiftJisCharset;
        if (shiftJis == null || !shiftJis.equals(defaultCharset)) {
            if (eucJpCharset != null) {
                eucJpCharset.equals(defaultCharset);
            }
        }
    }
}
