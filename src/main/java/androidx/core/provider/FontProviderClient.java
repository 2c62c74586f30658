package androidx.core.provider;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Reaches what FontProvider keeps package-private: the font lookup for a list of requests
 * (getFontFamilyResult, without a cancellation signal), which the bundled copy of the font request
 * worker (unnamed.FontRequestWorker) calls.
 */
public final class FontProviderClient {
    private FontProviderClient() {
    }

    public static FontsContractCompat.FontFamilyResult fetchFonts(Context context, List<FontRequest> requests)
            throws PackageManager.NameNotFoundException {
        return FontProvider.getFontFamilyResult(context, requests, null);
    }
}
