/*
 * Protobuf-lite builder that only passes the given message to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder4 extends GeneratedMessageLite.Builder {

    public MessageBuilder4(GeneratedMessageBase parent) {
        super(parent);
    }

}
