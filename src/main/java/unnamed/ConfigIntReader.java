/*
 * Reads int settings by key from a Context, with a variant that takes a boolean fallback.
 */
package unnamed;

import android.content.Context;

public interface ConfigIntReader {
    int readInt(Context context, String key);

    int readIntOrFallback(Context context, String key, boolean fallback);
}
