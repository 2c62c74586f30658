// AppCompat's AppCompatTextHelper, which keeps its class and these fields package-private: only
// the state that the copy's font callback (FontRequestCallback) reads and writes.
package unnamed;

import android.graphics.Typeface;

public final class FontHolder {
    /** Whether an async font request is still wanted (mAsyncFontPending). */
    public boolean active;
    /** The typeface last received (mFontTypeface). */
    public Typeface typeface;
    /** The text style to apply with it (mStyle). */
    public int textStyle;
}
