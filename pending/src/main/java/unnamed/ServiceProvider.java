/*
 * Contract for a versioned provider that reports whether it supports a context and builds sessions
 * and surfaces.
 */
package unnamed;

import android.content.Context;

public interface ServiceProvider {

    int getVersion();

    boolean isSupported(Context context);

    ProviderSession createSession(
            Context context, SessionSettings config, SessionOptions options);

    SurfaceHandle createSurface(Context context);
}
