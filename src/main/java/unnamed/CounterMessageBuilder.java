package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of CounterMessage, started from its default instance.
 */
public final class CounterMessageBuilder extends GeneratedMessageLite.Builder {
    public CounterMessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
