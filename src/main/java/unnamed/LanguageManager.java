/*
 * Chooses the app's display language between English and Spanish and lazily loads Spanish
 * translations from a bundled JSON asset. setLanguage stores the application context, reads the
 * saved choice from the "hs_lang" preferences and, only when the result is Spanish, calls
 * loadTranslations. The chosen code and the translations sit in static volatile fields, so
 * isSpanish and other readers see the latest values across threads.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class LanguageManager {
    public static final LanguageManager INSTANCE = new LanguageManager();
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    public static volatile String currentLanguage = "en";
    public static volatile LocalizedTextFormatter translations;
    public static Context appContext;

    /**
     * Matches the saved code against each LanguageOption in order; a missing preference or an
     * unknown code finds no match and yields SYSTEM.
     */
    public static LanguageOption getSavedLanguage(Context context) {
        String savedCode = context.getSharedPreferences("hs_lang", 0).getString("lang", (String) null);
        Iterator it = LanguageOption.options.iterator();
        LanguageOption found = null;
        while (it.hasNext()) {
            LanguageOption option = (LanguageOption) it.next();
            if (option.code.equals(savedCode)) {
                found = option;
                break;
            }
        }
        LanguageOption option2 = found;
        return option2 == null ? LanguageOption.SYSTEM : option2;
    }

    public static boolean isSpanish() {
        return currentLanguage.equals("es");
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once translations exist, and
     * the recheck inside the lock keeps two threads from both parsing the asset.
     */
    public final void loadTranslations(Context context) {
        if (translations != null) {
            return;
        }
        synchronized (this) {
            if (translations == null) {
                Object result;
                try {
                    InputStream stream = context.getAssets().open("i18n/es.json");
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                    Object parsed;
                    try {
                        parsed = TranslationParser.parse(kotlin.io.TextStreamsKt.readText(reader));
                    } catch (Throwable e) {
                        // Close with the original failure attached, then rethrow it
                        kotlin.io.CloseableKt.closeFinally(reader, e);
                        throw e;
                    }
                    kotlin.io.CloseableKt.closeFinally(reader, null);
                    result = parsed;
                } catch (Throwable e) {
                    // Any open, read or parse error, including the one rethrown above, becomes a
                    // failure result here instead of escaping, so the fallback below can replace
                    // it.
                    result = kotlin.ResultKt.createFailure(e);
                }
                // Fall back to empty translations when the asset can't be read or parsed
                translations = (LocalizedTextFormatter) (ResultBoxes.exceptionOrNull(result) != null
                        ? new LocalizedTextFormatter(kotlin.collections.MapsKt.emptyMap(), kotlin.collections.CollectionsKt.emptyList())
                        : result);
            }
        }
    }

    public final void setLanguage(Context context) {
        Context appCtx = context.getApplicationContext();
        if (appCtx == null) {
            appCtx = context;
        }
        appContext = appCtx;
        LanguageOption saved = getSavedLanguage(appCtx);
        String systemLang = Locale.getDefault().getLanguage();
        // Ordinal 0 follows the device locale, choosing Spanish only when its lowercased language
        // starts with "es" (so "ES" gives "es"); 1 forces English and 2 forces Spanish.
        currentLanguage = switch (saved.ordinal()) {
            case 0 -> (!kotlin.text.StringsKt.startsWith(systemLang.toLowerCase(Locale.ROOT), "es", false)) ? "en" : "es";
            case 1 -> "en";
            case 2 -> "es";
            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
        if (currentLanguage.equals("es")) {
            loadTranslations(appCtx);
        }
    }
}
