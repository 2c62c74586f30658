/*
 * Protobuf-lite builder that adds nothing of its own. It only hands the given message to the
 * GeneratedMessageLite.Builder constructor.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class DelegatingWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public DelegatingWrapper(GeneratedMessageBase descriptor) {
        super(descriptor);
    }
}
