package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of ProtoDataHolder, started from its default instance.
 */
public final class ProtoDataHolderBuilder extends GeneratedMessageLite.Builder {
    public ProtoDataHolderBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
