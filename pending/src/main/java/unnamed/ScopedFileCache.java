/*
 * Remembers the latest marker string and, when a different one arrives, asks the ActionSet for a
 * file named from the new value and "aqs." plus the logger's suffix and creates it empty. The
 * comparison and update run under the logger's lock, so concurrent callers apply one change at a
 * time.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class ScopedFileCache {
    public final MetadataBuilder host;
    public final BenchmarkLogger marker;

    public ScopedFileCache(final MetadataBuilder host, final ActionSet actionSet) {
        this.host = host;
        this.marker = new BenchmarkLogger(actionSet);
    }

    public final void updateMarker(final String s) {
        final BenchmarkLogger marker = this.marker;
        synchronized (marker) {
            // Passing the current value again does nothing, so each change is attempted at most
            // once.
            if (!Objects.equals((String)marker.current, s)) {
                final ActionSet actionSet = (ActionSet)marker.actions;
                final String s2 = (String)marker.suffix;
                if (s != null && s2 != null) {
                    try {
                        actionSet.getFile(s, "aqs.".concat(s2)).createNewFile();
                    }
                    catch (final IOException ex) {
                        // creating the marker file is best effort
                    }
                }
                // current is updated even when s or the suffix is null or creation failed, so the
                // same value is never retried.
                marker.current = s;
            }
        }
    }
}
