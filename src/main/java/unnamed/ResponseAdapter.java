/*
 * Protobuf-lite builder that only forwards the given message to GeneratedMessageLite.Builder and
 * adds no accessors.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResponseAdapter extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ResponseAdapter(final GeneratedMessageLite baseMessage) {
        super(baseMessage);
    }
}
