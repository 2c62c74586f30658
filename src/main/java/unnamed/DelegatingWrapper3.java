/*
 * Protobuf-lite builder that only passes its given message to GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DelegatingWrapper3 extends GeneratedMessageLite.Builder {
    public DelegatingWrapper3(GeneratedMessageBase protoMessage) {
        super(protoMessage);
    }
}
