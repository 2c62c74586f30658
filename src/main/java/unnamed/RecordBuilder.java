package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of ProtoRecord, started from its default instance.
 */
public final class RecordBuilder extends GeneratedMessageLite.Builder {
    public RecordBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
