/*
 * Protobuf-lite builder that starts from the given message and adds nothing to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapperLite extends GeneratedMessageLite.Builder {
    public ProtoWrapperLite(GeneratedMessageBase forwardingDelegate) {
        super(forwardingDelegate);
    }
}
