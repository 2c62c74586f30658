/*
 * Protobuf-lite builder bound to the message instance passed in, adding nothing to the base
 * builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilder3 extends GeneratedMessageLite.Builder {
    public ProtoBuilder3(GeneratedMessageBase forwardingDelegate) {
        super(forwardingDelegate);
    }
}
