package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A builder for one message type, started from that type's default instance.
 */
public final class MessageBuilder2 extends GeneratedMessageLite.Builder {
    public MessageBuilder2(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
