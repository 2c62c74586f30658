// For the bundled copy of WrappedRunnable: the served datatransport Logging keeps getTag private.
package unnamed;

import android.os.Build;

public final class LogTags {
    private LogTags() {
    }

    public static String tagFor(String tag) {
        String full = "TRuntime." + tag;
        if (Build.VERSION.SDK_INT < 26 && full.length() > 23) {
            return full.substring(0, 23);
        }
        return full;
    }
}
