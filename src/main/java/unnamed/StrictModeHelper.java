package unnamed;

import android.os.StrictMode;

/**
 * Permits unsafe intent launches on the given VM policy builder.
 */
public abstract class StrictModeHelper {
    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
