/*
 * Protobuf lite builder bound to the given parent message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ParentWrapper extends GeneratedMessageLite.Builder {
    public ParentWrapper(GeneratedMessageBase parent) {
        super(parent);
    }
}
