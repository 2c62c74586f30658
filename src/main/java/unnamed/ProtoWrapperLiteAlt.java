/*
 * Protobuf-lite builder that starts from the given message and adds nothing to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapperLiteAlt extends GeneratedMessageLite.Builder {
    public ProtoWrapperLiteAlt(GeneratedMessageBase forwardingDelegate) {
        super(forwardingDelegate);
    }
}
