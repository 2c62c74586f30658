/*
 * A protobuf lite builder that adds no behaviour and passes the given instance to the base builder
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ForwardingContext extends GeneratedMessageLite.Builder {
    public ForwardingContext(GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
