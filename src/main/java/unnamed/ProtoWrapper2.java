/*
 * Protobuf lite builder that hands its message to GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapper2 extends GeneratedMessageLite.Builder {
    public ProtoWrapper2(GeneratedMessageBase message) {
        super(message);
    }
}
