package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of ProtoMessage7, started from its default instance.
 */
public final class ProtoMessage7Builder extends GeneratedMessageLite.Builder {
    public ProtoMessage7Builder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
