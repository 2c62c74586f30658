package unnamed;

import android.graphics.Typeface;

// For the bundled copy of androidx.core's font request worker (FontRequestWorker, FetchCallable):
// the served FontRequestWorker.TypefaceResult is package-private. A typeface, or the reason it could
// not be made.
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
