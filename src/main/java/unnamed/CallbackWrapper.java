/*
 * Protobuf lite builder whose constructor passes the given message straight to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class CallbackWrapper extends GeneratedMessageLite.Builder {
    public CallbackWrapper(GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
