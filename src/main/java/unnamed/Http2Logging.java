// The HTTP/2 frame logger of OkHttp's Http2Writer (named after okhttp3.internal.http2.Http2), which
// the library keeps private.
package unnamed;

import java.util.logging.Logger;
import okhttp3.internal.http2.Http2;

public final class Http2Logging {
    public static final Logger LOGGER = Logger.getLogger(Http2.class.getName());

    private Http2Logging() {
    }
}
