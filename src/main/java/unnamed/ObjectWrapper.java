/*
 * Protobuf-lite builder that passes its GeneratedMessageBase to the library Builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ObjectWrapper extends GeneratedMessageLite.Builder {
    public ObjectWrapper(GeneratedMessageBase parent) {
        super(parent);
    }
}
