/*
 * Protobuf lite builder that starts from the given message by handing it to the base Builder
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DelegatingWrapper5 extends GeneratedMessageLite.Builder {
    public DelegatingWrapper5(GeneratedMessageBase forwardingDelegate) {
        super(forwardingDelegate);
    }
}
