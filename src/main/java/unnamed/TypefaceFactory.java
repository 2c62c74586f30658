package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.util.List;

// For the bundled copy of androidx.core's font request worker (FontRequestWorker): the served
// TypefaceCompatBaseImpl is package-private, so the typeface is made through the served
// androidx.core.graphics.TypefaceCompat, without a cancellation signal.
public final class TypefaceFactory {

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        return androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }

    public Typeface createFromFontInfoWithFallback(Context context, List<FontInfo[]> fonts, int style) {
        return androidx.core.graphics.TypefaceCompat.createFromFontInfoWithFallback(context, null, fonts, style);
    }
}
