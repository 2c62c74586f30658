package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of ByteStringMessage, started from its default instance.
 */
public final class ByteStringMessageBuilder extends GeneratedMessageLite.Builder {
    public ByteStringMessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
