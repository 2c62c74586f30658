package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The library's package-private CreationContextFactory (datatransport runtime): the application
 * context and the two clocks each backend is created with.
 */
public final class BackendConfig {

    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public BackendConfig(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
