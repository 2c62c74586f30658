/*
 * Protobuf lite builder that only hands its message to the base Builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderBase2 extends GeneratedMessageLite.Builder {
    public ProtoBuilderBase2(GeneratedMessageBase forwardingDelegate) {
        super(forwardingDelegate);
    }
}
