package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of HpkeParams, started from its default instance.
 */
public final class HpkeParamsBuilder extends GeneratedMessageLite.Builder {
    public HpkeParamsBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
