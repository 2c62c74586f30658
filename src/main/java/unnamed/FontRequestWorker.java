/*
 * Loads typefaces from a font provider and caches them under a key built from the requests'
 * identifiers and an int argument. buildFontCacheKey derives that key, and requestFontSync looks
 * it up in a shared LRU cache, fetches fonts on a miss, maps the provider's status codes to a
 * result code, and on success builds the typeface and caches it. The whole lookup and each
 * typeface build run inside trace sections.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontProviderClient;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat.FontFamilyResult;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestWorker {
    
    public static final LruCache typefaceCache;
    
    public static final ThreadPoolExecutor executor;
    
    public static final Object lock;
    
    public static final SimpleArrayMap loadingHandler;
    
    static {
        int n = 1;
        // Holds at most 16 typefaces; adding a 17th drops the least recently used one.
        typefaceCache = new LruCache(16);
        DefaultThreadFactory threadFactory = new DefaultThreadFactory("fonts-androidx", 10);
        // With zero core threads and an unbounded queue, ThreadPoolExecutor still starts one
        // worker when none is running, so queued tasks run one at a time; that worker exits after
        // 10000 ms idle.
        executor = new ThreadPoolExecutor(0, n, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        lock = new Object();
        loadingHandler = new SimpleArrayMap(0);
    }
    
    /**
     * Joins identifier, a dash and n for each request, with semicolons only between entries:
     * identifiers "a" and "b" with n 400 give "a-400;b-400". An empty list gives an empty key.
     */
    public static String buildFontCacheKey(int n, List list) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (true) {
            if (i >= list.size())break;
            
            stringBuilder.append(((FontRequest)list.get(i)).getIdentifier());
            stringBuilder.append("-");
            stringBuilder.append(n);
            if (i < list.size() - 1) {
                stringBuilder.append(";");
            }
            ++i;
        }
        return stringBuilder.toString();
    }
    
    /**
     * The string is used only as the cache key; on a hit the provider is not contacted. The result
     * holds either a typeface or a status code.
     */
    public static TypefaceResult requestFontSync(String string, Context context, List list, int n) {
        // This outer section is closed by the final finally, so it ends on every return path,
        // including the early ones.
        Trace.beginSection(TraceNames.sectionName("getFontSync"));
        try {
            LruCache cache = typefaceCache;
            Typeface cached = (Typeface)cache.get(string);
            if (cached != null) {
                return new TypefaceResult(cached);
            }
            FontFamilyResult fetchResult;
            try {
                fetchResult = FontProviderClient.fetchFonts(context, list);
            }
            catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // A missing provider package is reported as code -1 instead of being thrown.
                return new TypefaceResult(-1);
            }
            int i = fetchResult.getStatusCode();
            List list2 = (List)fetchResult.getFontsWithFallbacks();
            // 0 means every font loaded; a negative per-font code is reported as -3.
            int status;
            // With provider status 0, the first family is checked: a null or empty array gives 1,
            // otherwise the first non-zero per-font code wins, so codes {0, 2, -5} give 2 and {0,
            // -5} give -3.
            if (i == 0) {
                FontInfo[] entries = (FontInfo[])list2.get(0);
                status = 1;
                if (entries != null && entries.length != 0) {
                    status = 0;
                    for (FontInfo entry : entries) {
                        if (entry.getResultCode() != 0) {
                            status = entry.getResultCode() < 0 ? -3 : entry.getResultCode();
                            break;
                        }
                    }
                }
            }
            else if (i == 1) {
                // Provider status 1 maps to -2, and any other non-zero status to -3.
                status = -2;
            }
            else {
                status = -3;
            }
            // Any non-zero code, including 1 for an empty font list, returns before a typeface is
            // built, so nothing is cached on failure.
            if (status != 0) {
                return new TypefaceResult(status);
            }
            Typeface typeface;
            // Fallback families are used only when more than one family came back and the API
            // level is 29 or higher; otherwise only the first family is used.
            if (list2.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                TypefaceFactory factory = TypefaceCompat.impl;
                Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfoWithFallback"));
                try {
                    typeface = TypefaceCompat.impl.createFromFontInfoWithFallback(context, list2, n);
                }
                finally {
                    // Closes only the inner section; the outer one stays open until the method
                    // exits.
                    Trace.endSection();
                }
            }
            else {
                FontInfo[] entries = (FontInfo[])list2.get(0);
                TypefaceFactory factory = TypefaceCompat.impl;
                Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));
                try {
                    typeface = TypefaceCompat.impl.createFromFontInfo(context, entries, n);
                }
                finally {
                    Trace.endSection();
                }
            }
            // A null typeface is not cached and becomes -3, so the next call with the same key
            // fetches again.
            if (typeface != null) {
                cache.put(string, typeface);
                return new TypefaceResult(typeface);
            }
            return new TypefaceResult(-3);
        }
        finally {
            Trace.endSection();
        }
    }
    
}
