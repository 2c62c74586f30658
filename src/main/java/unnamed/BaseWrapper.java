/*
 * Protobuf lite builder seeded with the given message, adding nothing to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class BaseWrapper extends GeneratedMessageLite.Builder {
    public BaseWrapper(GeneratedMessageLite message) {
        super((GeneratedMessageLite)message);
    }
}
