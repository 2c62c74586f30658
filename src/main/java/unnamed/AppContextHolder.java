/*
 * Static slot for a Context that any code can read; it is null until something assigns it.
 */
package unnamed;

import android.content.Context;

public abstract class AppContextHolder {
    public static Context appContext;
}
