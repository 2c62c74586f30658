/*
 * Protobuf-lite builder whose edits start from the message passed to its constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilder4 extends GeneratedMessageLite.Builder {
    public ProtoBuilder4(GeneratedMessageBase markerMessage) {
        super(markerMessage);
    }
}
