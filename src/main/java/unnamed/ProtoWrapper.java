/*
 * Protobuf-lite builder that starts from the message given to its constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapper extends GeneratedMessageLite.Builder {

    public ProtoWrapper(GeneratedMessageBase forwardingDelegate) {
        super(forwardingDelegate);
    }
}
