/*
 * Protobuf-lite builder adding nothing beyond passing its message to GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ForwardingWrapperW2 extends GeneratedMessageLite.Builder {
    public ForwardingWrapperW2(GeneratedMessageBase delegate) {
        super(delegate);
    }
}
