/*
 * True only when the URI's host ends in .livekit.cloud or .livekit.run; a URI without a host gives
 * false.
 */
package unnamed;

import java.net.URI;

public abstract class LiveKitUrlUtil {
    public static final boolean isLiveKitUrl(URI uri) {
        return (uri.getHost() == null || (!uri.getHost().endsWith(".livekit.cloud") && !uri.getHost().endsWith(".livekit.run"))) ? false : true;
    }
}
