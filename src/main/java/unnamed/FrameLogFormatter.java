// The frame log line of OkHttp (okhttp3.internal.http2.Http2.frameLog), under the name the copy's
// callers (FrameWriter) use.
package unnamed;

import okhttp3.internal.http2.Http2;

public final class FrameLogFormatter {
    private FrameLogFormatter() {
    }

    public static String format(boolean inbound, int streamId, int length, int type, int flags) {
        return Http2.INSTANCE.frameLog(inbound, streamId, length, type, flags);
    }
}
