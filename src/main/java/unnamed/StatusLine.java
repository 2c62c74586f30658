/*
 * Encodes an SDP "s=" line: the text followed by CRLF.
 */
package unnamed;

import android.gov.nist.javax.sdp.fields.SDPField;

public final class StatusLine extends SDPField implements SerializableCloneable2 {
    public String text;

    @Override
    public final String encode() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder("s="), this.text, "\r\n");
    }
}
