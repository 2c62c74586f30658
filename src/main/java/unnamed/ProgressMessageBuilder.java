package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of ProgressMessage, started from its default instance.
 */
public final class ProgressMessageBuilder extends GeneratedMessageLite.Builder {
    public ProgressMessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
