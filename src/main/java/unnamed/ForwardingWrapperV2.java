/*
 * Protobuf-lite builder that only hands its message to GeneratedMessageLite.Builder's constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ForwardingWrapperV2 extends GeneratedMessageLite.Builder {
    public ForwardingWrapperV2(GeneratedMessageBase delegate) {
        super(delegate);
    }
}
