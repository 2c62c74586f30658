package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of ProtoMessage10, started from its default instance.
 */
public final class ActionBuilder extends GeneratedMessageLite.Builder {
    public ActionBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
