/*
 * SDP version field that encodes as "v=", the number and CRLF, for example "v=0\r\n".
 */
package unnamed;

import android.gov.nist.javax.sdp.fields.SDPField;

public final class ProtocolVersion extends SDPField implements SerializableCloneable2 {
    public int version;

    @Override
    public String encode() {
        return ComposeHelpers.appendIntString(new StringBuilder("v="), this.version, "\r\n");
    }
}
