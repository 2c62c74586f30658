/*
 * Protobuf lite builder that passes the given message to the GeneratedMessageLite.Builder
 * constructor and adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ResultWrapper2 extends GeneratedMessageLite.Builder {
    public ResultWrapper2(GeneratedMessageBase forwardingDelegate) {
        super(forwardingDelegate);
    }
}
