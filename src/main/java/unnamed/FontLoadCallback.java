/*
 * Receives the outcome of a font load: either a failure reason code, or a resolved typeface with a
 * flag saying whether it came from a cache.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontLoadCallback {
    public abstract void onFontLoadFailed(int reason);

    public abstract void onFontResolved(Typeface typeface, boolean fromCache);
}
