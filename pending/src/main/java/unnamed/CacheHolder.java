/*
 * Lazily builds one shared CleanableHandle, passing 20 as its second argument, under a lock on
 * INSTANCE so that concurrent first calls create only one; later calls return that same handle.
 */
package unnamed;

import android.content.Context;

public final class CacheHolder {
    public static final CacheHolder INSTANCE = new CacheHolder();
    public CleanableHandle cache;

    public static CleanableHandle getCache(Context context) {
        CleanableHandle cleanableHandle;
        CacheHolder cacheHolder = INSTANCE;
        synchronized (cacheHolder) {
            if (cacheHolder.cache == null) {
                // The application context is used when present, so the long-lived handle does not
                // keep the caller's context.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                cacheHolder.cache = new CleanableHandle(context, 20);
            }
            cleanableHandle = cacheHolder.cache;
        }
        return cleanableHandle;
    }
}
