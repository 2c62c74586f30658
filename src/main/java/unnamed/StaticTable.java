// HPACK's static table as OkHttp holds it (okhttp3.internal.http2.Hpack's STATIC_HEADER_TABLE and
// NAME_TO_FIRST_INDEX, Header.PSEUDO_PREFIX), under the names the copy's callers (FrameWriter) use.
package unnamed;

import java.util.Map;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Hpack;
import okio.ByteString;

public final class StaticTable {
    public static final Header[] entries = Hpack.INSTANCE.getSTATIC_HEADER_TABLE();
    public static final Map<ByteString, Integer> nameToIndex = Hpack.INSTANCE.getNAME_TO_FIRST_INDEX();
    public static final ByteString PSEUDO_PREFIX = Header.PSEUDO_PREFIX;

    private StaticTable() {
    }
}
