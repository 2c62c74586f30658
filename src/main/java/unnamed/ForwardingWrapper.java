/*
 * Protobuf lite builder with no behaviour of its own; it hands its GeneratedMessageBase to the
 * GeneratedMessageLite.Builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ForwardingWrapper extends GeneratedMessageLite.Builder {
    public ForwardingWrapper(GeneratedMessageBase forwardingDelegate) {
        super(forwardingDelegate);
    }
}
